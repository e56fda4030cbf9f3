/*
 * Runs the same example-pack creation and pack scan during common setup, which fires on both
 * client and server; on a client this repeats the work Bootstrap does in client setup.
 */
package de.zaltatia.sarosroadsignsmod;

import de.zaltatia.sarosroadsignsmod.packs.PackManager;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(modid = "saros_road_signs_mod", bus = EventBusSubscriber.Bus.MOD)
public class CommonBootstrap {
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            PackManager.ensureExamplePack();
            PackManager.scan();
        });
    }
}
