/*
 * Registers a ScreenEvents.AFTER_INIT listener, run after each screen finishes initializing, that
 * tests whether the screen is a class_442.
 */
package de.zaltatia.sarosroadsignsmod.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_442;

@Environment(EnvType.CLIENT)
public class GuiInjector {

    public static void register() {
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
        if (screen instanceof class_442) {
            }
        });
    }
}
