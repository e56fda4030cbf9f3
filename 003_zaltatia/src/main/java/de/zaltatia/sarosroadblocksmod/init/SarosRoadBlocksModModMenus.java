/*
 * Registers one menu type, "gui", whose GUIMenu instances are built from a block position that is
 * sent as extra data when the menu opens.
 */
package de.zaltatia.sarosroadblocksmod.init;

import de.zaltatia.sarosroadblocksmod.SarosRoadBlocksModMod;
import de.zaltatia.sarosroadblocksmod.world.inventory.GUIMenu;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2382;
import net.minecraft.class_3917;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class SarosRoadBlocksModModMenus {
	/**
	 * The codec encodes the position's x, y and z as three values using the same integer codec and
	 * rebuilds a class_2338 from them on decode. Whoever opens the menu therefore has to supply
	 * that position.
	 */
	public static final class_3917<GUIMenu> GUI = class_2378.method_10230(class_7923.field_41187, SarosRoadBlocksModMod.id("gui"),
			new ExtendedScreenHandlerType<GUIMenu, class_2338>((syncId, inventory, extraData) -> new GUIMenu(syncId, inventory, extraData), class_9139.method_56436(class_9135.field_49675, class_2382::method_10263, class_9135.field_49675, class_2382::method_10264, class_9135.field_49675, class_2382::method_10260, (x, y, z) -> new class_2338(x, y, z))));

	/**
	 * Calling this forces the static registration above and logs.
	 */
	public static void register() {
		SarosRoadBlocksModMod.LOGGER.info("Registering menus for saros_road_blocks_mod");
	}
}
