/*
 * Carries a traffic light controller's edited settings from client to server: four phase
 * durations, the redstone requirement and one phase value per linked light. The stream codec
 * writes and reads these fields in a fixed order, with the phase array prefixed by its length. The
 * server handler then applies them on the server thread to the controller block entity at the
 * given position.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight.network;

import de.zaltatia.sarosroadsignsmod.trafficlight.TrafficLightControllerBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record UpdateControllerConfigPayload(BlockPos pos, int greenDuration, int yellowDuration, int redDuration, int redYellowDuration, boolean requiresRedstone, int[] lightPhases) implements CustomPacketPayload {

    public static final Type<UpdateControllerConfigPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("saros_road_signs_mod", "update_controller_config"));

    public static final StreamCodec<FriendlyByteBuf, UpdateControllerConfigPayload> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public UpdateControllerConfigPayload decode(FriendlyByteBuf buf) {
            BlockPos pos = buf.readBlockPos();
            int green = buf.readInt();
            int yellow = buf.readInt();
            int red = buf.readInt();
            int redYellow = buf.readInt();
            boolean requiresRedstone = buf.readBoolean();
            int count = buf.readInt();
            // Rejects a negative count, or one larger than the remaining bytes could hold at four
            // bytes per int, so a bogus length cannot allocate a huge array; with 12 readable
            // bytes, at most 3 phases pass.
            if (count < 0 || count > buf.readableBytes() / Integer.BYTES) {
                throw new IllegalArgumentException("Invalid light phase count: " + count);
            }
            int[] phases = new int[count];
            for (int i = 0; i < count; i++) {
                phases[i] = buf.readInt();
            }
            return new UpdateControllerConfigPayload(pos, green, yellow, red, redYellow, requiresRedstone, phases);
        }

        // Field order here must match decode exactly: position, four durations, boolean, count,
        // then each phase.
        @Override
        public void encode(FriendlyByteBuf buf, UpdateControllerConfigPayload payload) {
            buf.writeBlockPos(payload.pos());
            buf.writeInt(payload.greenDuration());
            buf.writeInt(payload.yellowDuration());
            buf.writeInt(payload.redDuration());
            buf.writeInt(payload.redYellowDuration());
            buf.writeBoolean(payload.requiresRedstone());
            buf.writeInt(payload.lightPhases().length);
            for (int phase : payload.lightPhases()) {
                buf.writeInt(phase);
            }
        }
    };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handleServer(final UpdateControllerConfigPayload data, final IPayloadContext context) {
        // Deferring the work means the level and block entity are changed on the server thread,
        // not the network thread.
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                // Drops the update unless the player passes the block reach check with a 4.0
                // allowance.
                if (!player.canInteractWithBlock(data.pos(), 4.0)) {
                    return;
                }
                BlockEntity be = player.level().getBlockEntity(data.pos());
                // If the position no longer holds a controller, the packet has no effect.
                if (be instanceof TrafficLightControllerBlockEntity controller) {
                    controller.setTimings(data.greenDuration(), data.yellowDuration(), data.redDuration(), data.redYellowDuration());
                    controller.setRequiresRedstone(data.requiresRedstone());
                    List<TrafficLightControllerBlockEntity.LinkedLight> lights = controller.getLinkedLights();
                    // Phases are matched to linked lights by index, stopping at the shorter of the
                    // two; 3 phases for 5 lights set only the first 3 lights, and extra phases are
                    // ignored.
                    for (int i = 0; i < Math.min(data.lightPhases().length, lights.size()); i++) {
                        controller.setLightPhase(lights.get(i).pos, data.lightPhases()[i]);
                    }
                }
            }
        });
    }
}
