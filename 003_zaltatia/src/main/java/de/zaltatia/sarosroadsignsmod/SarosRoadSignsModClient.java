/*
 * Client-side setup that Fabric runs: after logging a start message it registers the mod's
 * screens, then calls ModNetworking.registerS2CHandlers, then runs ClientBootstrap.init, in that
 * order.
 */
package de.zaltatia.sarosroadsignsmod;

import de.zaltatia.sarosroadsignsmod.client.ClientBootstrap;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModScreens;
import de.zaltatia.sarosroadsignsmod.network.ModNetworking;

import net.fabricmc.api.ClientModInitializer;

public class SarosRoadSignsModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		SarosRoadSignsModMod.LOGGER.info("Initializing Jordan's Road Signs Mod Client");
		SarosRoadSignsModModScreens.register();
		ModNetworking.registerS2CHandlers();
		ClientBootstrap.init();
	}
}
