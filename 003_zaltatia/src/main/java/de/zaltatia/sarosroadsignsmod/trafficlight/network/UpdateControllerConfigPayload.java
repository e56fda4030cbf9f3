/*
 * Carries a traffic light controller's settings from client to server: a position, four durations,
 * a redstone flag and one phase value per linked light. sendToServer builds the record, and
 * STREAM_CODEC writes and reads the fields in a fixed order. handleServer then applies them on the
 * server to the TrafficLightControllerBlockEntity found at that position.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight.network;

import de.zaltatia.sarosroadsignsmod.trafficlight.TrafficLightControllerBlockEntity;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record UpdateControllerConfigPayload(class_2338 pos, int greenDuration, int yellowDuration, int redDuration, int redYellowDuration, boolean requiresRedstone, int[] lightPhases) implements class_8710 {
    public static final class_8710.class_9154<UpdateControllerConfigPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("saros_road_signs_mod", "update_controller_config"));

    /**
     * Written by hand because of the int array: the count goes before the values so decode knows
     * how many ints follow. encode and decode must keep exactly the same field order, or every
     * field after the first mismatch is misread.
     */
    public static final class_9139<class_9129, UpdateControllerConfigPayload> STREAM_CODEC = new class_9139<>() {
        @Override
        public UpdateControllerConfigPayload decode(class_9129 buf) {
            class_2338 pos = buf.method_10811();
            int green = buf.readInt();
            int yellow = buf.readInt();
            int red = buf.readInt();
            int redYellow = buf.readInt();
            boolean requiresRedstone = buf.readBoolean();
            int phaseCount = buf.readInt();
            // This is checked before the array is allocated, so a negative count, or one larger
            // than the remaining bytes could fill, throws instead. Example: 12 readable bytes
            // allow at most 12 / 4 = 3 phases, so a count of 4 throws.
            if (phaseCount < 0 || phaseCount > buf.readableBytes() / Integer.BYTES) {
                throw new IllegalArgumentException("Invalid light phase count: " + phaseCount);
            }
            int[] phases = new int[phaseCount];
            for (int i = 0; i < phaseCount; i++) {
                phases[i] = buf.readInt();
            }
            return new UpdateControllerConfigPayload(pos, green, yellow, red, redYellow, requiresRedstone, phases);
        }

        @Override
        public void encode(class_9129 buf, UpdateControllerConfigPayload payload) {
            buf.method_10807(payload.pos());
            buf.method_53002(payload.greenDuration());
            buf.method_53002(payload.yellowDuration());
            buf.method_53002(payload.redDuration());
            buf.method_53002(payload.redYellowDuration());
            buf.method_52964(payload.requiresRedstone());
            buf.method_53002(payload.lightPhases().length);
            for (int phase : payload.lightPhases()) {
                buf.method_53002(phase);
            }
        }
    };

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static void handleServer(UpdateControllerConfigPayload payload, ServerPlayNetworking.Context context) {
        context.server().execute(() -> {
            // Nothing changes if the position fails method_22340 or if method_5649 to the block
            // centre is greater than 64.0.
            if (!context.player().method_37908().method_22340(payload.pos()) || context.player().method_5649(payload.pos().method_10263() + 0.5, payload.pos().method_10264() + 0.5, payload.pos().method_10260() + 0.5) > 64.0) return;
            class_2586 be = context.player().method_37908().method_8321(payload.pos());
            // Any other block entity at the position, or none, is silently ignored.
            if (be instanceof TrafficLightControllerBlockEntity controller) {
                controller.setTimings(payload.greenDuration(), payload.yellowDuration(), payload.redDuration(), payload.redYellowDuration());
                controller.setRequiresRedstone(payload.requiresRedstone());

                // Update light phases of the linked lights in order
                List<TrafficLightControllerBlockEntity.LinkedLight> lights = controller.getLinkedLights();
                // Phases pair with linked lights by list index, and extra entries on either side
                // are ignored. Example: 3 phases and 2 linked lights set only the first two
                // lights.
                for (int i = 0; i < Math.min(payload.lightPhases().length, lights.size()); i++) {
                    controller.setLightPhase(lights.get(i).pos, payload.lightPhases()[i]);
                }
            }
        });
    }

    /**
     * Client side: sends the values as given, and the server does all checks.
     */
    public static void sendToServer(class_2338 pos, int greenDuration, int yellowDuration, int redDuration, int redYellowDuration, boolean requiresRedstone, int[] lightPhases) {
        ClientPlayNetworking.send(new UpdateControllerConfigPayload(pos, greenDuration, yellowDuration, redDuration, redYellowDuration, requiresRedstone, lightPhases));
    }
}
