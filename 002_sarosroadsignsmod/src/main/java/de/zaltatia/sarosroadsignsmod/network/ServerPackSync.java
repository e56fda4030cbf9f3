/*
 * Hooks the player-join event so each joining player receives the server's current pack list from
 * PackManager in one PackSyncPayload, with a debug log of the player's name and the pack count.
 * After sending, it refreshes the server's own authorized-pack view from the same list.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.network.payloads.PackSyncPayload;
import de.zaltatia.sarosroadsignsmod.packs.PackDefinition;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;

/**
 * Server-side helpers for pack synchronization.
 * Sends pack definitions to clients who join.
 */
public class ServerPackSync {

    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            List<PackDefinition> packs = PackManager.getPacks();
            if (ConfigUtil.isDebugEnabled()) {
                SarosRoadSignsModMod.LOGGER.info("[SRS] Sending pack sync to {} ({} packs)",
                        player.method_7334().name(), packs.size());
            }
            // The list is read once at join time; this hook sends nothing when packs change later.
            PackSyncPayload.sendToPlayer(player, packs);
            // Also update server-side authorized packs view
            PackManager.updateServerAuthorizedPacks(packs);
        });
    }
}
