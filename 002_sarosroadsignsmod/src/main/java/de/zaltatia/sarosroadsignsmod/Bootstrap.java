/*
 * On client setup, queues work onto the main thread that first makes sure the example pack exists
 * and then scans packs, so the scan can pick that pack up.
 */
package de.zaltatia.sarosroadsignsmod;

import de.zaltatia.sarosroadsignsmod.packs.PackManager;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@EventBusSubscriber(modid = "saros_road_signs_mod", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class Bootstrap {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            PackManager.ensureExamplePack();
            PackManager.scan();
        });
    }
}
