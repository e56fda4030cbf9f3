/*
 * Registers twenty-three items in field order when the class initializes. Eleven are standalone
 * items that receive their registry key through their constructor. The other twelve are block
 * items wrapping every block in SarosRoadBlocksModModBlocks, each under the same name as its
 * block. The register method only logs, but calling it forces the class to load and so runs every
 * registration.
 */
package de.zaltatia.sarosroadblocksmod.init;

import de.zaltatia.sarosroadblocksmod.SarosRoadBlocksModMod;
import de.zaltatia.sarosroadblocksmod.item.BrushEckeItem;
import de.zaltatia.sarosroadblocksmod.item.BrushFullItem;
import de.zaltatia.sarosroadblocksmod.item.BrushGradEckItem;
import de.zaltatia.sarosroadblocksmod.item.BrushGradeItem;
import de.zaltatia.sarosroadblocksmod.item.BrushItem;
import de.zaltatia.sarosroadblocksmod.item.FillingToolItem;
import de.zaltatia.sarosroadblocksmod.item.HammerItem;
import de.zaltatia.sarosroadblocksmod.item.LogoItem;
import de.zaltatia.sarosroadblocksmod.item.RemoveToolItem;
import de.zaltatia.sarosroadblocksmod.item.RoadPlannerItem;
import de.zaltatia.sarosroadblocksmod.item.RotateToolItem;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class SarosRoadBlocksModModItems {

	/**
	 * The first read of a blocks field initializes SarosRoadBlocksModModBlocks, so all blocks are
	 * registered before any block item wraps one.
	 */
	public static final class_1792 ASPHALT = registerBlockItem("asphalt", SarosRoadBlocksModModBlocks.ASPHALT);
	/**
	 * Standalone items take their key in the constructor, and register is passed the same string,
	 * which keeps each item's key equal to its registry id.
	 */
	public static final class_1792 BRUSH = register("brush", new BrushItem(keyOf("brush")));
	public static final class_1792 HAMMER = register("hammer", new HammerItem(keyOf("hammer")));
	public static final class_1792 FILLING_TOOL = register("filling_tool", new FillingToolItem(keyOf("filling_tool")));
	public static final class_1792 CRASH_BARRIER = registerBlockItem("crash_barrier", SarosRoadBlocksModModBlocks.CRASH_BARRIER);
	public static final class_1792 CRASH_BARRIER_POLE = registerBlockItem("crash_barrier_pole", SarosRoadBlocksModModBlocks.CRASH_BARRIER_POLE);
	public static final class_1792 STREET_LIGHT = registerBlockItem("street_light", SarosRoadBlocksModModBlocks.STREET_LIGHT);
	public static final class_1792 STREET_LIGHT_POLE = registerBlockItem("street_light_pole", SarosRoadBlocksModModBlocks.STREET_LIGHT_POLE);
	public static final class_1792 CRASH_BARROER_CORNER = registerBlockItem("crash_barroer_corner", SarosRoadBlocksModModBlocks.CRASH_BARROER_CORNER);
	public static final class_1792 CRASH_BARRIER_CORNER_2 = registerBlockItem("crash_barrier_corner_2", SarosRoadBlocksModModBlocks.CRASH_BARRIER_CORNER_2);
	public static final class_1792 LOGO = register("logo", new LogoItem(keyOf("logo")));
	public static final class_1792 BRUSH_FULL = register("brush_full", new BrushFullItem(keyOf("brush_full")));
	public static final class_1792 BRUSH_GRADE = register("brush_grade", new BrushGradeItem(keyOf("brush_grade")));
	public static final class_1792 BRUSH_ECKE = register("brush_ecke", new BrushEckeItem(keyOf("brush_ecke")));
	public static final class_1792 BRUSH_GRAD_ECK = register("brush_grad_eck", new BrushGradEckItem(keyOf("brush_grad_eck")));
	public static final class_1792 ROTATE_TOOL = register("rotate_tool", new RotateToolItem(keyOf("rotate_tool")));
	public static final class_1792 REMOVE_TOOL = register("remove_tool", new RemoveToolItem(keyOf("remove_tool")));
	public static final class_1792 SIDEWALK = registerBlockItem("sidewalk", SarosRoadBlocksModModBlocks.SIDEWALK);
	public static final class_1792 GUARD_RAIL_END = registerBlockItem("guard_rail_end", SarosRoadBlocksModModBlocks.GUARD_RAIL_END);
	public static final class_1792 GUARD_RAIL_END_2 = registerBlockItem("guard_rail_end_2", SarosRoadBlocksModModBlocks.GUARD_RAIL_END_2);
	public static final class_1792 STREET_LIGHT_POLE_2 = registerBlockItem("street_light_pole_2", SarosRoadBlocksModModBlocks.STREET_LIGHT_POLE_2);
	/**
	 * Stacks of this item are what the client input handler detects with its instanceof
	 * RoadPlannerItem check before it sends a width change.
	 */
	public static final class_1792 ROAD_PLANNER = register("road_planner", new RoadPlannerItem(keyOf("road_planner")));
	public static final class_1792 FAKE_SNOW_SLOPE = registerBlockItem("fake_snow_slope", SarosRoadBlocksModModBlocks.FAKE_SNOW_SLOPE);

	/**
	 * Erzeugt den RegistryKey für ein Item.
	 */
	private static class_5321<class_1792> keyOf(String name) {
		// Builds the key in the item key space; it pairs with the id that register or
		// registerBlockItem derives from the same name.
		return class_5321.method_29179(class_7924.field_41197, SarosRoadBlocksModMod.id(name));
	}
	
	private static class_1792 register(String name, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, SarosRoadBlocksModMod.id(name), item);
	}

	/**
	 * Block items get their key through the settings object instead of a constructor. Every call
	 * here passes the block's own registration name, so for example "sidewalk" is both the block
	 * id and its item id.
	 */
	private static class_1792 registerBlockItem(String name, class_2248 block) {
		return class_2378.method_10230(class_7923.field_41178, SarosRoadBlocksModMod.id(name),
				new class_1747(block, new class_1792.class_1793().method_63686(keyOf(name))));
	}
	
	/**
	 * Only logs, but the call initializes the class, which registers all items before this line
	 * runs.
	 */
	public static void register() {
		SarosRoadBlocksModMod.LOGGER.info("Registering items for saros_road_blocks_mod");
	}
}
