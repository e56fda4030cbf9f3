/*
 * On the client, ties each of the four menu types from SarosRoadSignsModModMenus to the
 * constructor of the screen that displays it. Those fields are read when this runs, so menu
 * registration must already have happened.
 */
package de.zaltatia.sarosroadsignsmod.init;

import de.zaltatia.sarosroadsignsmod.client.gui.Schild4eckGUiScreen;
import de.zaltatia.sarosroadsignsmod.client.gui.SchildUmgedrehtGuiScreen;
import de.zaltatia.sarosroadsignsmod.client.gui.SchilderMenuGuiRundScreen;
import de.zaltatia.sarosroadsignsmod.client.gui.SchilderMenuGuiScreen;

import net.minecraft.class_3929;

public class SarosRoadSignsModModScreens {
    public static void register() {
        // Each screen class must accept the matching menu type in its constructor for these
        // references to fit.
        class_3929.method_17542(SarosRoadSignsModModMenus.SCHILDER_MENU_GUI, SchilderMenuGuiScreen::new);
        class_3929.method_17542(SarosRoadSignsModModMenus.SCHILDER_MENU_GUI_RUND, SchilderMenuGuiRundScreen::new);
        class_3929.method_17542(SarosRoadSignsModModMenus.SCHILD_UMGEDREHT_GUI, SchildUmgedrehtGuiScreen::new);
        class_3929.method_17542(SarosRoadSignsModModMenus.SCHILD_4ECK_G_UI, Schild4eckGUiScreen::new);
    }
}
