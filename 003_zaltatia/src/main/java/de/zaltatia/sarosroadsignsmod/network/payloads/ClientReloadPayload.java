/*
 * Carries an empty signal from server to client that makes the client rescan its sign packs and
 * then reload resource packs.
 */
package de.zaltatia.sarosroadsignsmod.network.payloads;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public record ClientReloadPayload() implements CustomPacketPayload {

    public static final Type<ClientReloadPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("saros_road_signs_mod", "client_reload"));

    /**
     * Writes no bytes; decoding always yields the fixed instance created here.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ClientReloadPayload> STREAM_CODEC =
            StreamCodec.unit(new ClientReloadPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handleClient(ClientReloadPayload payload, ClientPlayNetworking.Context context) {
        // Queues the work on the client thread, where pack state and the resource reload are
        // touched.
        context.client().execute(() -> {
            try {
                // Re-scan the packs on the client
                PackManager.scan();
                if (ConfigUtil.isDebugEnabled()) SarosRoadSignsModMod.LOGGER.info("[SRS] Client pack rescan complete");
                // Also trigger a vanilla resource reload; failures are ignored
                try { Minecraft.getInstance().reloadResourcePacks(); } catch (Throwable ignored) {}
            } catch (Exception ex) {
                // Only failures from the rescan or the debug log reach here, because resource
                // reload errors are swallowed by the inner catch; they are logged as warnings
                // instead of propagating.
                SarosRoadSignsModMod.LOGGER.warn("[SRS] Client reload error: {}", ex.toString());
            }
        });
    }

    /**
     * Server-side entry point that targets a single player; arrival depends on this type being
     * registered as clientbound.
     */
    public static void sendToPlayer(ServerPlayer player) {
        ServerPlayNetworking.send(player, new ClientReloadPayload());
    }
}
