/*
 * Carries an empty client-bound signal that makes the receiving client rescan packs and then
 * reload its resource packs. The record has no fields, so the unit codec writes nothing and
 * decodes every message to one shared instance.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ClientReloadPayload() implements CustomPacketPayload {
    public static final Type<ClientReloadPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("saros_road_signs_mod", "client_reload"));
    public static final StreamCodec<ByteBuf, ClientReloadPayload> STREAM_CODEC = StreamCodec.unit(new ClientReloadPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Work is queued onto the client main thread; a failing scan skips the resource reload and is
     * logged as a warning, while a failing resource reload is swallowed without any log.
     */
    public static void handleClient(final ClientReloadPayload payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            try {
                PackManager.scan();
                if (ConfigUtil.isDebugEnabled()) {
                    SarosRoadSignsModMod.LOGGER.info("[SRS] Client pack rescan complete");
                }
                // Also trigger a resource reload so new models/textures load
                try {
                    // Runs after the scan so the reloaded resources reflect the freshly scanned
                    // packs.
                    Minecraft.getInstance().reloadResourcePacks();
                } catch (Throwable t) {
                    // Failures of the resource reload are ignored; the rescan has already run
                }
            } catch (Exception e) {
                SarosRoadSignsModMod.LOGGER.warn("[SRS] Client reload error: {}", e.toString());
            }
        });
    }
}
