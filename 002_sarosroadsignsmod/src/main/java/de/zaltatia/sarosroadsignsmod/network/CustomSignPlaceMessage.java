/*
 * Handles a client request to place the player's currently selected custom sign at a block
 * position on the server. The selected pack and sign are not sent in the packet; they come from
 * SelectedSignServerState, keyed by player.m_20148_(). The handler checks the selection, then the
 * position and the player, then the block already there. It writes a CUSTOM_SIGN state with a
 * chosen facing and stores the pack and sign in its block entity.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.block.CustomSignBlock;
import de.zaltatia.sarosroadsignsmod.block.entity.CustomSignBlockEntity;
import de.zaltatia.sarosroadsignsmod.custom.CustomBlocks;
import de.zaltatia.sarosroadsignsmod.server.SelectedSignServerState;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** Places the player's selected custom sign at the given position */
public class CustomSignPlaceMessage {
    public final BlockPos pos;

    public CustomSignPlaceMessage(BlockPos pos) {
        this.pos = pos;
    }

    public static void encode(CustomSignPlaceMessage msg, FriendlyByteBuf buf) {
        // Only the position travels, so the pack and sign always come from the server's stored
        // selection for the sender.
        buf.m_130064_(msg.pos);
    }

    public static CustomSignPlaceMessage decode(FriendlyByteBuf buf) {
        return new CustomSignPlaceMessage(buf.m_130135_());
    }

    public static void handle(CustomSignPlaceMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Without a sending player there is no selection to look up, so the request is
            // dropped.
            ServerPlayer player = ctx.get().getSender(); if (player == null) return;
            String pack = SelectedSignServerState.getPack(player.m_20148_());
            String sign = SelectedSignServerState.getSign(player.m_20148_());
            if (pack == null || sign == null) return; // need selection
            Level level = player.m_9236_();
            // Only act on loaded chunks the player can reach and is allowed to modify
            if (!level.m_46805_(msg.pos)) return;
            // canReach is given an extra 1.5 margin beyond the player's normal reach.
            if (!player.canReach(msg.pos, 1.5)) return;
            if (!level.m_7966_(player, msg.pos)) return;
            if (!player.m_36326_()) return;
            // Replace/place block
            LevelAccessor world = level;
            if (world instanceof ServerLevel slevel) {
                // This is called with the current state as both the old and the new argument and
                // with flag 3, before the position is examined or changed.
                slevel.m_7260_(msg.pos, slevel.m_8055_(msg.pos), slevel.m_8055_(msg.pos), 3);
            }
            // Determine facing: use direction from old state if it had FACING, otherwise player's facing
            BlockState oldState = world.m_8055_(msg.pos);
            // Placement goes on only if the old state passes m_60795_ or m_247087_, or if the
            // m_135827_ part of its block's registry key equals "saros_road_signs_mod". Any other
            // block ends the request without a change.
            if (!oldState.m_60795_() && !oldState.m_247087_() && !"saros_road_signs_mod".equals(ForgeRegistries.BLOCKS.getKey(oldState.m_60734_()).m_135827_())) return;
            Direction facing = Direction.NORTH;
            // If the old state has the f_61374_ property, its value is kept, so placing over an
            // oriented block keeps that direction. Otherwise the facing comes from the player's
            // m_6350_().m_122424_().
            if (oldState != null && oldState.m_61138_(BlockStateProperties.f_61374_)) {
                facing = oldState.m_61143_(BlockStateProperties.f_61374_);
            } else if (player != null) {
                facing = player.m_6350_().m_122424_();
            }
            BlockState targetState = CustomBlocks.CUSTOM_SIGN.get().m_49966_();
            // The facing is applied only if the sign's default state has FACING; otherwise the
            // default state is placed unchanged.
            if (targetState.m_61138_(CustomSignBlock.FACING)) {
                targetState = targetState.m_61124_(CustomSignBlock.FACING, facing);
            }
            world.m_7731_(msg.pos, targetState, 3);
            // The block entity is looked up only after the block is set. If it is not a
            // CustomSignBlockEntity, the block stays without a pack and a sign.
            BlockEntity be = world.m_7702_(msg.pos);
            if (be instanceof CustomSignBlockEntity se) {
                se.set(pack, sign);
            }
                    if (ConfigUtil.isDebugEnabled())
                        SarosRoadSignsModMod.LOGGER.info("[SRS] Placed custom sign at {} {} {} => {}/{}", msg.pos.m_123341_(), msg.pos.m_123342_(), msg.pos.m_123343_(), pack, sign);
        });
        // The packet is marked handled at once, before the queued placement runs.
        ctx.get().setPacketHandled(true);
    }
}
