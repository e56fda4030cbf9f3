/*
 * Empty client-bound signal: on receipt, the client clears the dynamic texture cache, rescans
 * packs through PackManager and then requests a resource reload, all queued on the client thread.
 * The server only calls sendToPlayer to trigger it for one player.
 */
package de.zaltatia.sarosroadsignsmod.network.payloads;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.client.util.DynamicTextureUtil;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * S2C: trigger client-side pack rescan.
 */
public record ClientReloadPayload() implements class_8710 {

    public static final class_8710.class_9154<ClientReloadPayload> TYPE =
            new class_8710.class_9154(class_2960.method_60655("saros_road_signs_mod", "client_reload"));
    /**
     * With no fields to write, the codec is built around one fixed instance, which is returned for
     * every decoded packet.
     */
    public static final class_9139<class_9129, ClientReloadPayload> STREAM_CODEC =
            class_9139.method_56431(new ClientReloadPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static void handleClient(ClientReloadPayload payload, ClientPlayNetworking.Context context) {
        context.client().execute(() -> {
            try {
                // Clear dynamic texture cache and re-scan packs
                DynamicTextureUtil.clearCache();
                PackManager.scan();
                if (ConfigUtil.isDebugEnabled()) {
                    SarosRoadSignsModMod.LOGGER.info("[SRS] Client pack rescan complete");
                }
                // Also trigger a resource reload on the client
                try {
                    // Errors from the resource reload are caught separately and dropped, so a
                    // reload failure neither hides the finished rescan nor reaches the outer
                    // warning.
                    class_310.method_1551().method_1521();
                } catch (Throwable ignored) {}
            } catch (Exception e) {
                SarosRoadSignsModMod.LOGGER.warn("[SRS] Client reload error: {}", e.toString());
            }
        });
    }

    public static void sendToPlayer(class_3222 player) {
        ServerPlayNetworking.send(player, new ClientReloadPayload());
    }
}
