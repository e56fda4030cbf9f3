/*
 * Subscribes a client-only listener to Fabric's ScreenEvents.AFTER_INIT, so it runs after every
 * screen initializes; the listener only tests whether that screen is the title screen and changes
 * nothing.
 */
package de.zaltatia.sarosroadsignsmod.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.screens.TitleScreen;

@Environment(EnvType.CLIENT)
public class GuiInjector {
    public static void register() {
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (screen instanceof TitleScreen) {
                // Nothing is added to the title screen
            }
        });
    }
}
