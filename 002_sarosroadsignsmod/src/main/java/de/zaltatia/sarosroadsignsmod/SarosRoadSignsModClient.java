/*
 * Client-side entry point that logs startup, registers the mod's screens, then registers
 * server-to-client network handlers before running the client bootstrap and GUI injection in that
 * order.
 */
package de.zaltatia.sarosroadsignsmod;

import de.zaltatia.sarosroadsignsmod.client.ClientBootstrap;
import de.zaltatia.sarosroadsignsmod.client.GuiInjector;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModScreens;
import de.zaltatia.sarosroadsignsmod.network.ModNetworking;

import net.fabricmc.api.ClientModInitializer;

public class SarosRoadSignsModClient implements ClientModInitializer {
    /**
     * The Fabric loader calls this on the client when the class is declared as a client
     * entrypoint.
     */
    @Override
    public void onInitializeClient() {
        SarosRoadSignsModMod.LOGGER.info("Initializing Saro's Road Signs Mod Client");
        SarosRoadSignsModModScreens.register();


        // S2C payload handlers
        ModNetworking.registerS2CHandlers();

        // Initialize client-side systems after registering S2C handlers
        ClientBootstrap.init();
        GuiInjector.register();
    }
}
