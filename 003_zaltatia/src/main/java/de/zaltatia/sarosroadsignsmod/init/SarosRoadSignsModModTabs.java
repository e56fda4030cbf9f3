package de.zaltatia.sarosroadsignsmod.init;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

// Erstellt das Creative-Mode-Tab ("Creative Inventory") für den Mod. Das Tab bündelt
// ausgewählte Items des Mods unter einem eigenen Eintrag im Creative-Menü.
public class SarosRoadSignsModModTabs {
	public static CreativeModeTab SAROS_ROAD_SINGS_MOD;

	/**
	 * The icon and displayItems are lambdas, so the block and item fields are read only when the
	 * tab is drawn or filled, not when it is registered. Only the seven entries accepted below
	 * appear in this tab; other registered block items are not listed here. The title key must
	 * exist in the language files with exactly this spelling.
	 */
	public static void register() {
		// Erstelle ein neues CreativeModeTab im Mod-Namespace. Der Icon-Stack
		// verwendet hier `SCHILD_BAU` als optisches Symbol in der Creative-Leiste.
		SAROS_ROAD_SINGS_MOD = Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "saros_road_sings_mod"),
				CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0).title(Component.translatable("item_group.saros_road_signs_mod.saros_road_sings_mod")).icon(() -> new ItemStack(SarosRoadSignsModModBlocks.SCHILD_BAU)).displayItems((parameters, tabData) -> {
					// Füge die Pfosten und das leere Schild als Items dem Tab hinzu.
					tabData.accept(SarosRoadSignsModModBlocks.PFOSTEN.asItem());
					tabData.accept(SarosRoadSignsModModBlocks.PFOSTEN_UNTEN.asItem());
					tabData.accept(SarosRoadSignsModModBlocks.SCHLID_BLANK.asItem());
					// Zusätzliche Items (z.B. PaintBrush)
					tabData.accept(SarosRoadSignsModModItems.PAINT_BRUSH);
					// Traffic Light
					tabData.accept(SarosRoadSignsModModBlocks.TRAFFICLIGHT.asItem());
					// Tuner (kein Block)
					tabData.accept(SarosRoadSignsModModItems.TUNER);
					// Traffic Light Controller
					tabData.accept(SarosRoadSignsModModBlocks.TRAFFIC_LIGHT_CONTROLER.asItem());
				}).build());
	}
}
