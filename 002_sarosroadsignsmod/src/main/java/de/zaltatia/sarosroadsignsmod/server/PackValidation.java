/*
 * On each player join, registers a callback that gathers the id of every pack the pack manager
 * currently reports into a set of required ids.
 */
package de.zaltatia.sarosroadsignsmod.server;

import de.zaltatia.sarosroadsignsmod.packs.PackDefinition;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public class PackValidation {

    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            handler.method_32311();
            // Collect the ids of all packs loaded on the server
            List<PackDefinition> serverPacks = PackManager.getPacks();
            java.util.Set<String> required = new java.util.HashSet<>();
            // The HashSet keeps one entry per id, so packs sharing an id count once.
            for (PackDefinition p : serverPacks) required.add(p.id);
        });
    }
}
