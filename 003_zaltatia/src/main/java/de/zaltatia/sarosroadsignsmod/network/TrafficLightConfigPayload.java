/*
 * Receives a traffic light's timing settings on the server and applies them to the block entity at
 * the given position. The codec writes the position and then seven var-ints, and decode reads them
 * back in that same order. handleServer defers its work to the server thread, then checks that the
 * chunk is loaded, the player is within reach, the block entity type matches and every value is in
 * range. Only then does it call the setters and re-evaluate the light's state.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.trafficlight.blockentity.NewTrafficLightBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record TrafficLightConfigPayload(
        BlockPos pos,
        int redMax,
        int yellowMin,
        int yellowMax,
        int greenMin,
        int blinkMin,
        int blinkMax,
        int blinkRate) implements CustomPacketPayload {

    /**
     * This namespace and path pair identifies the payload, and type() returns this TYPE.
     */
    public static final Type<TrafficLightConfigPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("saros_road_signs_mod", "traffic_light_config"));

    /**
     * Every field after the position is a var-int, so the write order in encode must exactly
     * mirror the read order in decode. If two writes were swapped, two settings would be exchanged
     * without any error.
     */
    public static final StreamCodec<FriendlyByteBuf, TrafficLightConfigPayload> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public TrafficLightConfigPayload decode(FriendlyByteBuf buf) {
            return new TrafficLightConfigPayload(
                    buf.readBlockPos(),
                    buf.readVarInt(),
                    buf.readVarInt(),
                    buf.readVarInt(),
                    buf.readVarInt(),
                    buf.readVarInt(),
                    buf.readVarInt(),
                    buf.readVarInt());
        }

        @Override
        public void encode(FriendlyByteBuf buf, TrafficLightConfigPayload payload) {
            // Var-ints keep small values such as 0 to 15 at one byte each, while -1 takes five
            // bytes.
            buf.writeBlockPos(payload.pos());
            buf.writeVarInt(payload.redMax());
            buf.writeVarInt(payload.yellowMin());
            buf.writeVarInt(payload.yellowMax());
            buf.writeVarInt(payload.greenMin());
            buf.writeVarInt(payload.blinkMin());
            buf.writeVarInt(payload.blinkMax());
            buf.writeVarInt(payload.blinkRate());
        }
    };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handleServer(final TrafficLightConfigPayload payload, final IPayloadContext context) {
        // enqueueWork runs the lambda on the main server thread, so the world and block entity
        // reads and writes below happen there rather than on the network thread.
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                Level world = player.level();
                // A position in an unloaded chunk is dropped here, so the block entity lookup
                // never forces that chunk to load.
                if (!world.hasChunkAt(payload.pos())) {
                    return;
                }

                // The player must be able to reach the block within 4.0 blocks. Otherwise the
                // payload is ignored without any reply.
                if (!player.canInteractWithBlock(payload.pos(), 4.0)) {
                    return;
                }

                BlockEntity blockEntity = world.getBlockEntity(payload.pos());
                // Each threshold must be 0 to 15, the range of a redstone signal strength. The
                // blink fields also accept -1, and blinkRate only needs to be at least 1.
                if (blockEntity instanceof NewTrafficLightBlockEntity trafficLightBE) {
                    // Validate ranges
                    if (payload.redMax() < 0 || payload.redMax() > 15 ||
                            payload.yellowMin() < 0 || payload.yellowMin() > 15 ||
                            payload.yellowMax() < 0 || payload.yellowMax() > 15 ||
                            payload.greenMin() < 0 || payload.greenMin() > 15 ||
                            payload.blinkMin() < -1 || payload.blinkMin() > 15 ||
                            payload.blinkMax() < -1 || payload.blinkMax() > 15 ||
                            payload.blinkRate() < 1) {
                        // One bad field rejects the whole payload, so no setter runs. For example,
                        // blinkRate 0 leaves the old configuration fully in place.
                        return;
                    }

                    // Update config
                    trafficLightBE.setRedMax(payload.redMax());
                    trafficLightBE.setYellowMin(payload.yellowMin());
                    trafficLightBE.setYellowMax(payload.yellowMax());
                    trafficLightBE.setGreenMin(payload.greenMin());
                    trafficLightBE.setBlinkMin(payload.blinkMin());
                    trafficLightBE.setBlinkMax(payload.blinkMax());
                    // The state re-evaluation comes after all seven setters, so it never mixes old
                    // and new thresholds.
                    trafficLightBE.setBlinkRate(payload.blinkRate());

                    // Re-evaluate state immediately
                    trafficLightBE.updateStateFromRedstone();
                }
            }
        });
    }
}
