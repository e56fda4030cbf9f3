/*
 * A message with no payload that, when handled on the client, rescans local packs through
 * PackManager and then triggers the Minecraft reload call. Errors are logged as warnings instead
 * of being thrown.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ClientReloadMessage {
    /**
     * Nothing is written here and decode reads nothing, so the arrival of the message is its whole
     * content.
     */
    public static void encode(ClientReloadMessage msg, FriendlyByteBuf buf) { }

    public static ClientReloadMessage decode(FriendlyByteBuf buf) { return new ClientReloadMessage(); }

    public static void handle(ClientReloadMessage msg, Supplier<NetworkEvent.Context> ctx) {
    // The work is queued onto the main thread, and DistExecutor runs the inner block only on the
    // client side, so a server that receives this message does nothing.
    ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            try {
                // Rescan local packs on the client thread
                PackManager.scan();
                if (ConfigUtil.isDebugEnabled()) {
                    SarosRoadSignsModMod.LOGGER.info("[SRS] Client pack rescan complete");
                }
                // Reload resource packs; failures here are ignored
                try { Minecraft.m_91087_().m_91391_(); } catch (Throwable ignored) {}
            } catch (Exception e) {
                SarosRoadSignsModMod.LOGGER.warn("[SRS] Client reload error: {}", e.toString());
            }
        }));
        // The packet is marked handled at once, before the queued rescan has run.
        ctx.get().setPacketHandled(true);
    }
}
