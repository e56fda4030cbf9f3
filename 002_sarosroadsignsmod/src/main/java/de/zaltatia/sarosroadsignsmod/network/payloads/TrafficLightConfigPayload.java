/*
 * Carries a controller position and its linked lights from client to server, where they replace
 * the controller's phase configuration. sendToServer flattens each linked light into four ints.
 * encode writes the controller coordinates, a count and then those groups, and decode reads them
 * back in the same order. handleServer rebuilds linked-light objects and passes them to
 * applyPhaseChanges inside the server's execute call.
 */
package de.zaltatia.sarosroadsignsmod.network.payloads;

import de.zaltatia.sarosroadsignsmod.block.entity.TrafficLightControlerBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Client → Server: linked traffic lights of a controller, applied as phase changes.
 * Nodes are encoded as {@code int[]{x, y, z, reversed}}.
 */
public record TrafficLightConfigPayload(
        int ctrlX, int ctrlY, int ctrlZ,
        List<int[]> lights   // each int[]{x, y, z, reversed(0/1)}
) implements class_8710 {

    public static final class_8710.class_9154<TrafficLightConfigPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("saros_road_signs_mod", "traffic_light_config"));

    public static final class_9139<class_9129, TrafficLightConfigPayload> STREAM_CODEC = class_9139.method_56437(TrafficLightConfigPayload::encode, TrafficLightConfigPayload::decode);

    private static void encode(final class_9129 buf, final TrafficLightConfigPayload instance) {
        buf.method_53002(instance.ctrlX());
        buf.method_53002(instance.ctrlY());
        buf.method_53002(instance.ctrlZ());
        // The count goes before the entries so decode knows how many four-int groups follow; each
        // array must hold at least four elements or the indexing below throws.
        buf.method_53002(instance.lights().size());
        for (final int[] l : instance.lights()) {
            buf.method_53002(l[0]); buf.method_53002(l[1]); buf.method_53002(l[2]); buf.method_53002(l[3]);
        }
    }

    private static TrafficLightConfigPayload decode(final class_9129 buf) {
        final int cx = buf.readInt(), cy = buf.readInt(), cz = buf.readInt();
        final int n = buf.readInt();
        // Initial capacity is capped by what the remaining bytes could hold (16 bytes per light)
        // and floored at zero, so a negative or inflated count cannot force a large allocation;
        // for n = 3 with 48 readable bytes the capacity is 3, and for a negative n the loop never
        // runs and the list stays empty.
        final List<int[]> lights = new ArrayList<>(Math.max(0, Math.min(n, buf.readableBytes() / (4 * Integer.BYTES))));
        for (int i = 0; i < n; i++) {
            lights.add(new int[]{ buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt() });
        }
        return new TrafficLightConfigPayload(cx, cy, cz, lights);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static void handleServer(final TrafficLightConfigPayload msg, final ServerPlayNetworking.Context ctx) {
        ctx.server().execute(() -> {
            final class_2338 ctrlPos = new class_2338(msg.ctrlX(), msg.ctrlY(), msg.ctrlZ());
            final class_3218 lv = ctx.player().method_51469();
            // Three guards must pass before the block entity is read: the method_22340 check, a
            // distance check from the player to the block centre (hence the +0.5 offsets) against
            // 64.0, and the method_8505 check; failing any one drops the message with no change.
            if (!lv.method_22340(ctrlPos)) return;
            if (ctx.player().method_5649(ctrlPos.method_10263() + 0.5, ctrlPos.method_10264() + 0.5, ctrlPos.method_10260() + 0.5) > 64.0) return;
            if (!lv.method_8505(ctx.player(), ctrlPos)) return;
            if (lv.method_8321(ctrlPos) instanceof TrafficLightControlerBlockEntity ctrl) {
                final var updated = new ArrayList<TrafficLightControlerBlockEntity.LinkedLight>();
                for (final int[] l : msg.lights()) {
                    // Any non-zero fourth value counts as reversed, matching the 1 or 0 that
                    // sendToServer writes.
                    updated.add(new TrafficLightControlerBlockEntity.LinkedLight(new class_2338(l[0], l[1], l[2]), l[3] != 0));
                }
                ctrl.applyPhaseChanges(updated);
            }
        });
    }

    public static void sendToServer(final class_2338 ctrlPos, final List<TrafficLightControlerBlockEntity.LinkedLight> lights) {
        final List<int[]> data = new ArrayList<>();
        for (final var ll : lights) {
            data.add(new int[]{ ll.pos.method_10263(), ll.pos.method_10264(), ll.pos.method_10260(), ll.reversed ? 1 : 0 });
        }
        ClientPlayNetworking.send(new TrafficLightConfigPayload(
                ctrlPos.method_10263(), ctrlPos.method_10264(), ctrlPos.method_10260(), data));
    }
}
