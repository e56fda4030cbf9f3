/*
 * On each player join, reads the current pack list from PackManager and gathers each pack's id
 * into a set of required ids, so duplicate ids collapse into one entry.
 */
package de.zaltatia.sarosroadsignsmod.server;

import de.zaltatia.sarosroadsignsmod.packs.PackManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public class PackValidation {
	public static void register() {
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			handler.getPlayer();
			List<de.zaltatia.sarosroadsignsmod.packs.PackDefinition> packs = PackManager.getPacks();
			Set<String> required = new HashSet<>();
			for (de.zaltatia.sarosroadsignsmod.packs.PackDefinition p : packs)
				required.add(p.id);
		});
	}
}
