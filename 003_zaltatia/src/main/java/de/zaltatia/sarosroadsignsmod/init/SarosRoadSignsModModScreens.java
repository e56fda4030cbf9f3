/*
 * Client-side bindings that tell the game which screen class to open for each of the four menu
 * types, with each screen's constructor as the factory. The MenuType fields are read when this
 * runs, so SarosRoadSignsModModMenus.register() must have run before it.
 */
package de.zaltatia.sarosroadsignsmod.init;

import de.zaltatia.sarosroadsignsmod.client.gui.Schild4eckGUiScreen;
import de.zaltatia.sarosroadsignsmod.client.gui.SchildUmgedrehtGuiScreen;
import de.zaltatia.sarosroadsignsmod.client.gui.SchilderMenuGuiRundScreen;
import de.zaltatia.sarosroadsignsmod.client.gui.SchilderMenuGuiScreen;

import net.minecraft.client.gui.screens.MenuScreens;

// Registriert die Client-Screens für die jeweiligen Menüs. Diese Registrierung
// verbindet `MenuType` (serverseitig) mit dem clientseitigen GUI (`Screen`-Klasse).
public class SarosRoadSignsModModScreens {
	public static void register() {
		MenuScreens.register(SarosRoadSignsModModMenus.SCHILDER_MENU_GUI, SchilderMenuGuiScreen::new);
		MenuScreens.register(SarosRoadSignsModModMenus.SCHILDER_MENU_GUI_RUND, SchilderMenuGuiRundScreen::new);
		MenuScreens.register(SarosRoadSignsModModMenus.SCHILD_UMGEDREHT_GUI, SchildUmgedrehtGuiScreen::new);
		MenuScreens.register(SarosRoadSignsModModMenus.SCHILD_4ECK_G_UI, Schild4eckGUiScreen::new);
	}
}
