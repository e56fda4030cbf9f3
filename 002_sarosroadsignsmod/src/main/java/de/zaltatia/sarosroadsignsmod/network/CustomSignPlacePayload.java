/*
 * Handles a client request to place the mod's custom sign at a block position, filled with the
 * pack and sign the server has stored for that player. The server reads that selection from
 * SelectedSignServerState, checks the position, replaces the block with CUSTOM_SIGN in a chosen
 * facing, and writes pack and sign into the new block entity.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.block.CustomSignBlock;
import de.zaltatia.sarosroadsignsmod.block.entity.CustomSignBlockEntity;
import de.zaltatia.sarosroadsignsmod.custom.CustomBlocks;
import de.zaltatia.sarosroadsignsmod.server.SelectedSignServerState;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record CustomSignPlacePayload(BlockPos pos) implements CustomPacketPayload {
    public static final Type<CustomSignPlacePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("saros_road_signs_mod", "custom_sign_place"));
    /**
     * Only the position travels over the network; pack and sign come from server-side state, so
     * the client cannot name them in this message.
     */
    public static final StreamCodec<FriendlyByteBuf, CustomSignPlacePayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, CustomSignPlacePayload::pos,
            CustomSignPlacePayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handleServer(final CustomSignPlacePayload payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            if (!(player instanceof ServerPlayer sp)) return;
            String pack = SelectedSignServerState.getPack(sp.getUUID());
            String sign = SelectedSignServerState.getSign(sp.getUUID());
            // Both halves of the selection are required; a player with only a pack stored places
            // nothing.
            if (pack == null || sign == null) {
                // Kein Notfall-Fallback: Ohne explizite Auswahl nichts tun
                return;
            }

            BlockPos target = payload.pos();
            // Rejects positions in unloaded chunks, out of reach even with one block of extra
            // tolerance, or where the player may not build or the level refuses interaction.
            if (!sp.level().hasChunkAt(target)
                    || !sp.canInteractWithBlock(target, 1.0)
                    || !sp.mayBuild()
                    || !sp.level().mayInteract(sp, target)) {
                return;
            }

            LevelAccessor world = sp.level();
            if (world instanceof ServerLevel slevel) {
                // Resends the current block at the target to clients before anything changes, so a
                // client's own predicted placement is corrected even when a later check aborts.
                slevel.sendBlockUpdated(payload.pos(), slevel.getBlockState(payload.pos()), slevel.getBlockState(payload.pos()), 3);
            }

            BlockState oldState = world.getBlockState(payload.pos());
            // Placement proceeds only onto replaceable blocks or blocks registered under this
            // mod's namespace, which lets an existing mod block be swapped for the custom sign.
            if (!oldState.canBeReplaced() && !"saros_road_signs_mod".equals(BuiltInRegistries.BLOCK.getKey(oldState.getBlock()).getNamespace())) {
                return;
            }
            Direction facing = Direction.NORTH;
            // An existing horizontal facing is kept when placing over a mod block; otherwise the
            // sign faces the player, e.g. a player looking east yields a west-facing sign.
            if (oldState != null && oldState.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
                facing = oldState.getValue(BlockStateProperties.HORIZONTAL_FACING);
            } else {
                // Fallback: auf Player schauen lassen
                facing = sp.getDirection().getOpposite();
            }

            BlockState newState = CustomBlocks.CUSTOM_SIGN.get().defaultBlockState();
            if (newState.hasProperty(CustomSignBlock.FACING)) {
                newState = newState.setValue(CustomSignBlock.FACING, facing);
            }
            world.setBlock(payload.pos(), newState, 3);

            BlockEntity be = world.getBlockEntity(payload.pos());
            // If the placed block has no CustomSignBlockEntity, the sign stays without pack data
            // and no error is raised.
            if (be instanceof CustomSignBlockEntity csbe) {
                csbe.set(pack, sign);
            }
            if (ConfigUtil.isDebugEnabled()) {
                SarosRoadSignsModMod.LOGGER.info("[SRS] Placed custom sign at {} {} {} => {}/{}", payload.pos().getX(), payload.pos().getY(), payload.pos().getZ(), pack, sign);
            }
        });
    }
}
