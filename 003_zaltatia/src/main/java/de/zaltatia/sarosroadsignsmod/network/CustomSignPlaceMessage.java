/*
 * Turns the block at a client-sent position into the mod's custom sign, showing the pack and sign
 * the sending player has selected. The message holds only that position, written and read by
 * encode and decode. handle looks the selection up in SelectedSignServerState by player UUID, so
 * it must be stored before the message arrives. If any check fails, handle returns and places
 * nothing.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.server.SelectedSignServerState;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

public class CustomSignPlaceMessage {
    public final BlockPos pos;

    public CustomSignPlaceMessage(BlockPos pos) {
        this.pos = pos;
    }

    public static void encode(CustomSignPlaceMessage message, FriendlyByteBuf buffer) {
        buffer.writeBlockPos(message.pos);
    }

    public static CustomSignPlaceMessage decode(FriendlyByteBuf buffer) {
        return new CustomSignPlaceMessage(buffer.readBlockPos());
    }

    public static void handle(CustomSignPlaceMessage msg, net.minecraftforge.event.network.CustomPayloadEvent.Context ctx) {
        net.minecraft.server.level.ServerPlayer sp = ctx.getSender();
        // Only a packet sent by a player has a sender, and without one there is no selection to
        // look up.
        if (sp == null) return;
        String pack = SelectedSignServerState.getPack(sp.getUUID());
        String sign = SelectedSignServerState.getSign(sp.getUUID());
        if (pack == null || sign == null) return;

        net.minecraft.world.level.Level level = sp.level();
        // Rejects unloaded positions, positions the player may not interact with, and players who
        // cannot build.
        if (!level.isLoaded(msg.pos) || !level.mayInteract(sp, msg.pos) || !sp.mayBuild()) return;
        // The player may reach 1.5 blocks beyond normal range.
        if (!sp.canReach(msg.pos, 1.5)) return;

        net.minecraft.world.level.LevelAccessor world = sp.level();
        if (world instanceof net.minecraft.server.level.ServerLevel slevel) {
            slevel.sendBlockUpdated(msg.pos, slevel.getBlockState(msg.pos), slevel.getBlockState(msg.pos), 3);
        }
        // Determine facing from replaced state (fallback to player)
        net.minecraft.world.level.block.state.BlockState oldState = world.getBlockState(msg.pos);
        // Only replaceable blocks, or blocks registered under this mod's namespace, may be
        // overwritten.
        if (!oldState.canBeReplaced() && !"saros_road_signs_mod".equals(net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(oldState.getBlock()).getNamespace())) return;
        net.minecraft.core.Direction facing = net.minecraft.core.Direction.NORTH;
        // A replaced block with a horizontal facing keeps its direction. Otherwise the sign faces
        // the player, so a player looking north gets a south-facing sign.
        if (oldState != null && oldState.hasProperty(net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING)) {
            facing = oldState.getValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING);
        } else if (sp != null) {
            facing = sp.getDirection().getOpposite();
        }
        // Replace block with custom sign, preserving facing
        net.minecraft.world.level.block.state.BlockState newState = de.zaltatia.sarosroadsignsmod.custom.CustomBlocks.CUSTOM_SIGN.get().defaultBlockState();
        if (newState.hasProperty(de.zaltatia.sarosroadsignsmod.block.CustomSignBlock.FACING)) {
            newState = newState.setValue(de.zaltatia.sarosroadsignsmod.block.CustomSignBlock.FACING, facing);
        }
        world.setBlock(msg.pos, newState, 3);

        // The block entity exists only after setBlock, so pack and sign are stored afterwards.
        if (world.getBlockEntity(msg.pos) instanceof de.zaltatia.sarosroadsignsmod.block.entity.CustomSignBlockEntity be) {
            be.set(pack, sign);
        }
        if (ConfigUtil.isDebugEnabled()) {
            SarosRoadSignsModMod.LOGGER.info("[SRS] Placed custom sign at {} {} {} => {}/{}", msg.pos.getX(), msg.pos.getY(), msg.pos.getZ(), pack, sign);
        }
    }
}
