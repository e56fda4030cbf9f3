/*
 * On every player join, pushes the server's current pack list to that player and records the same
 * list as the server's authorized packs.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.network.payloads.PackSyncPayload;
import de.zaltatia.sarosroadsignsmod.packs.PackDefinition;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.level.ServerPlayer;

public class ServerPackSync {

    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ServerPlayer player = handler.getPlayer();
            List<PackDefinition> packs = PackManager.getPacks();
            if (ConfigUtil.isDebugEnabled()) SarosRoadSignsModMod.LOGGER.info("[SRS] Sending pack sync to {} ({} packs)", player.getGameProfile().name(), packs.size());
            PackSyncPayload.sendToPlayer(player, packs);
            // Runs after the send, so the authorized list is refreshed on each join with exactly
            // the packs just synced.
            PackManager.updateServerAuthorizedPacks(packs);
        });
    }
}
