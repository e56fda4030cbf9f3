/*
 * Registers the mod's four menu types in the menu registry, each as an ExtendedMenuType whose
 * extra opening data is a BlockPos encoded with BlockPos.STREAM_CODEC. When one of these menus
 * opens, the position sent with it is decoded on the client. That position is passed to the menu's
 * constructor as extraData, together with the window id and the player inventory. The fields stay
 * null until register() runs, and the screen bindings read them, so this must run first.
 */
package de.zaltatia.sarosroadsignsmod.init;

import de.zaltatia.sarosroadsignsmod.world.inventory.Schild4eckGUiMenu;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchildUmgedrehtGuiMenu;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchilderMenuGuiMenu;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchilderMenuGuiRundMenu;

import net.fabricmc.fabric.api.menu.v1.ExtendedMenuType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.MenuType;

// Registriert alle Menüs (Container) des Mods. Die folgenden `MenuType`-Konstanten
// werden u. a. beim Registrieren der clientseitigen `Screen`-Klassen referenziert.
public class SarosRoadSignsModModMenus {
	public static MenuType<SchilderMenuGuiMenu> SCHILDER_MENU_GUI;
	public static MenuType<SchilderMenuGuiRundMenu> SCHILDER_MENU_GUI_RUND;
	public static MenuType<SchildUmgedrehtGuiMenu> SCHILD_UMGEDREHT_GUI;
	public static MenuType<Schild4eckGUiMenu> SCHILD_4ECK_G_UI;

	/**
	 * Calling this a second time would register the same ids again and fail.
	 */
	public static void register() {
		// Registriere jedes MenuType mit dem passenden BlockPos-Parameter im Mod-Namespace.
		SCHILDER_MENU_GUI = Registry.register(BuiltInRegistries.MENU, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "schilder_menu_gui"),
				new ExtendedMenuType<>((id, inv, extraData) -> new SchilderMenuGuiMenu(id, inv, extraData), BlockPos.STREAM_CODEC));
		SCHILDER_MENU_GUI_RUND = Registry.register(BuiltInRegistries.MENU, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "schilder_menu_gui_rund"),
				new ExtendedMenuType<>((id, inv, extraData) -> new SchilderMenuGuiRundMenu(id, inv, extraData), BlockPos.STREAM_CODEC));
		SCHILD_UMGEDREHT_GUI = Registry.register(BuiltInRegistries.MENU, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "schild_umgedreht_gui"),
				new ExtendedMenuType<>((id, inv, extraData) -> new SchildUmgedrehtGuiMenu(id, inv, extraData), BlockPos.STREAM_CODEC));
		// The id path is written separately from the field name, so the field SCHILD_4ECK_G_UI
		// gets the path "schild_4eck_g_ui".
		SCHILD_4ECK_G_UI = Registry.register(BuiltInRegistries.MENU, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "schild_4eck_g_ui"),
				new ExtendedMenuType<>((id, inv, extraData) -> new Schild4eckGUiMenu(id, inv, extraData), BlockPos.STREAM_CODEC));
	}
}
