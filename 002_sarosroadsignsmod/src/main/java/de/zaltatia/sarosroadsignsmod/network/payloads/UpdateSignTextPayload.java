/*
 * Sends a sign position, text and colour from client to server, where the sign's block entity
 * receives them through setTextAndColor. The codec writes the three fields in declaration order
 * and rebuilds the record through its constructor. handleServer passes the same position, distance
 * and method_8505 guards as the traffic light payload before touching the block entity.
 */
package de.zaltatia.sarosroadsignsmod.network.payloads;

import de.zaltatia.sarosroadsignsmod.block.entity.CustomSignBlockEntity;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Client → Server: text and colour for a custom sign.
 * The server applies them to the sign's block entity.
 */
public record UpdateSignTextPayload(class_2338 pos, String text, int color) implements class_8710 {

    public static final class_8710.class_9154<UpdateSignTextPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("saros_road_signs_mod", "update_sign_text"));

    /**
     * Field order here fixes the wire layout: position, then string, then int, decoded in that
     * order and handed to the constructor as (pos, text, color).
     */
    public static final class_9139<class_9129, UpdateSignTextPayload> STREAM_CODEC =
            class_9139.method_56436(
                    class_2338.field_48404.method_56430(), UpdateSignTextPayload::pos,
                    class_9135.field_48554, UpdateSignTextPayload::text,
                    class_9135.field_49675, UpdateSignTextPayload::color,
                    UpdateSignTextPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static void handleServer(final UpdateSignTextPayload msg, final ServerPlayNetworking.Context ctx) {
        ctx.server().execute(() -> {
            if (!ctx.player().method_51469().method_22340(msg.pos())) return;
            if (ctx.player().method_5649(msg.pos().method_10263() + 0.5, msg.pos().method_10264() + 0.5, msg.pos().method_10260() + 0.5) > 64.0) return;
            if (!ctx.player().method_51469().method_8505(ctx.player(), msg.pos())) return;
            final class_2586 be = ctx.player().method_51469().method_8321(msg.pos());
            // Anything other than a CustomSignBlockEntity at the position is ignored without a
            // reply.
            if (be instanceof CustomSignBlockEntity sign) {
                sign.setTextAndColor(msg.text(), msg.color());
            }
        });
    }

    public static void sendToServer(final class_2338 pos, final String text, final int color) {
        // A null text is sent as an empty string, so the string codec always has a value to write.
        ClientPlayNetworking.send(new UpdateSignTextPayload(pos, text == null ? "" : text, color));
    }
}
