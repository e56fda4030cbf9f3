package de.zaltatia.sarosroadsignsmod.trafficlight;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TrafficLightBlockEntity extends BlockEntity {

    /**
     * Null means no controller is linked.
     */
    private BlockPos controllerPos = null;

    public TrafficLightBlockEntity(BlockPos pos, BlockState state) {
        super(TrafficLightRegistration.TRAFFIC_LIGHT_BE.get(), pos, state);
    }

    public BlockPos getControllerPos() {
        return controllerPos;
    }

    public void setControllerPos(BlockPos pos) {
        this.controllerPos = pos;
        this.m_6596_();
    }

    public void clearController() {
        this.controllerPos = null;
        this.m_6596_();
    }

    /**
     * Leaves this entity's own controllerPos unchanged; clearController is separate.
     */
    public void unlinkFromController() {
        if (controllerPos != null && f_58857_ != null && !f_58857_.f_46443_) {
            BlockEntity be = f_58857_.m_7702_(controllerPos);
            // If the block at the stored position is not a controller, nothing happens.
            if (be instanceof TrafficLightControllerBlockEntity controller) {
                controller.removeLight(f_58858_);
            }
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        try {
            // Only CtrlX is checked; any failure while reading falls back to being unlinked.
            if (tag.m_128441_("CtrlX")) {
                controllerPos = new BlockPos(tag.m_128451_("CtrlX"), tag.m_128451_("CtrlY"), tag.m_128451_("CtrlZ"));
            } else {
                controllerPos = null;
            }
        } catch (Exception e) {
            controllerPos = null;
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // When unlinked, no keys are written, so a later read yields null.
        if (controllerPos != null) {
            tag.m_128405_("CtrlX", controllerPos.m_123341_());
            tag.m_128405_("CtrlY", controllerPos.m_123342_());
            tag.m_128405_("CtrlZ", controllerPos.m_123343_());
        }
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        // Packet data and update tags go through the same reader as saved data.
        this.m_142466_(pkt.m_131708_());
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        this.m_142466_(tag);
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }
}
