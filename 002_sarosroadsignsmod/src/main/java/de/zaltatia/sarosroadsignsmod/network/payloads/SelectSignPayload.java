/*
 * Tells the server which sign a player chose, as a pack id and a sign id. sendToServer sends the
 * two strings. handleServer stores them for the sending player in SelectedSignServerState on the
 * server thread and, when debug is on, logs the choice.
 */
package de.zaltatia.sarosroadsignsmod.network.payloads;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.server.SelectedSignServerState;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SelectSignPayload(String packId, String signId) implements class_8710 {
    public static final class_8710.class_9154<SelectSignPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("saros_road_signs_mod", "select_sign"));
    /**
     * Uses the two-field codec form with a string codec for each component, packId first, then
     * signId, matching the constructor order.
     */
    public static final class_9139<class_9129, SelectSignPayload> STREAM_CODEC = class_9139.method_56435(class_9135.field_48554, SelectSignPayload::packId, class_9135.field_48554, SelectSignPayload::signId, SelectSignPayload::new);

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static void handleServer(SelectSignPayload payload, ServerPlayNetworking.Context context) {
        // Runs on the server thread, so the stored selection is written from that thread.
        context.server().execute(() -> {
            // The selection is keyed by the player's method_5667 value, and a new choice from the
            // same player is passed to set again with the new ids.
            SelectedSignServerState.set(context.player().method_5667(), payload.packId(), payload.signId());
            // Logging depends on ConfigUtil.isDebugEnabled(), so with debug off the selection is
            // stored without any log line.
            if (ConfigUtil.isDebugEnabled()) SarosRoadSignsModMod.LOGGER.info(
            "[SRS] {} selected {}/{}",
            context.player().method_7334().name(),
            payload.packId(),
            payload.signId()
            );
        });
    }

    /**
     * Client entry point; the ids are passed through unchanged, and the server stores whatever
     * strings arrive.
     */
    public static void sendToServer(String packId, String signId) {
        ClientPlayNetworking.send(new SelectSignPayload(packId, signId));
    }
}
