/*
 * Creates and registers twelve blocks under the mod's namespace, each built with a registry key
 * whose path matches its registration name. All registration runs in the static initializer, in
 * field declaration order, the first time the class is touched. The register method only exists to
 * trigger that initialization and to log.
 */
package de.zaltatia.sarosroadblocksmod.init;

import de.zaltatia.sarosroadblocksmod.SarosRoadBlocksModMod;
import de.zaltatia.sarosroadblocksmod.block.AsphaltBlock;
import de.zaltatia.sarosroadblocksmod.block.CrashBarrierBlock;
import de.zaltatia.sarosroadblocksmod.block.CrashBarrierCorner2Block;
import de.zaltatia.sarosroadblocksmod.block.CrashBarrierCornerBlock;
import de.zaltatia.sarosroadblocksmod.block.CrashBarrierPoleBlock;
import de.zaltatia.sarosroadblocksmod.block.FakeSnowSlopeBlock;
import de.zaltatia.sarosroadblocksmod.block.GuardRailEnd2Block;
import de.zaltatia.sarosroadblocksmod.block.GuardRailEndBlock;
import de.zaltatia.sarosroadblocksmod.block.SidewalkBlock;
import de.zaltatia.sarosroadblocksmod.block.StreetLightBlock;
import de.zaltatia.sarosroadblocksmod.block.StreetLightPole2Block;
import de.zaltatia.sarosroadblocksmod.block.StreetLightPoleBlock;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class SarosRoadBlocksModModBlocks {
	/**
	 * The same string feeds both keyOf and register, so each block's constructor key and its
	 * registry id match. Any new entry should repeat one string in both places.
	 */
	public static final class_2248 ASPHALT = register("asphalt", new AsphaltBlock(keyOf("asphalt")));
	public static final class_2248 CRASH_BARRIER = register("crash_barrier", new CrashBarrierBlock(keyOf("crash_barrier")));
	public static final class_2248 CRASH_BARRIER_POLE = register("crash_barrier_pole", new CrashBarrierPoleBlock(keyOf("crash_barrier_pole")));
	public static final class_2248 STREET_LIGHT = register("street_light", new StreetLightBlock(keyOf("street_light")));
	public static final class_2248 STREET_LIGHT_POLE = register("street_light_pole", new StreetLightPoleBlock(keyOf("street_light_pole")));
	public static final class_2248 CRASH_BARROER_CORNER = register("crash_barroer_corner", new CrashBarrierCornerBlock(keyOf("crash_barroer_corner")));
	public static final class_2248 CRASH_BARRIER_CORNER_2 = register("crash_barrier_corner_2", new CrashBarrierCorner2Block(keyOf("crash_barrier_corner_2")));
	public static final class_2248 SIDEWALK = register("sidewalk", new SidewalkBlock(keyOf("sidewalk")));
	public static final class_2248 GUARD_RAIL_END = register("guard_rail_end", new GuardRailEndBlock(keyOf("guard_rail_end")));
	public static final class_2248 GUARD_RAIL_END_2 = register("guard_rail_end_2", new GuardRailEnd2Block(keyOf("guard_rail_end_2")));
	public static final class_2248 STREET_LIGHT_POLE_2 = register("street_light_pole_2", new StreetLightPole2Block(keyOf("street_light_pole_2")));
	public static final class_2248 FAKE_SNOW_SLOPE = register("fake_snow_slope", new FakeSnowSlopeBlock(keyOf("fake_snow_slope")));

	/**
	 * Erzeugt den RegistryKey für einen Block.
	 */
	private static class_5321<class_2248> keyOf(String blockName) {
		// Builds the key in the block key space with the mod's namespace; for example, "asphalt"
		// gives a key whose path is "asphalt".
		return class_5321.method_29179(class_7924.field_41254, SarosRoadBlocksModMod.id(blockName));
	}
	
	private static class_2248 register(String registryname, class_2248 block) {
		// The field stores the block that this call returns, which is the object now held in the
		// block registry under the mod id plus registryname.
		return class_2378.method_10230(class_7923.field_41175, SarosRoadBlocksModMod.id(registryname), block);
	}
	
	/**
	 * Reading any field above also triggers initialization, so the items class would register
	 * blocks even if this method were never called. Calling it makes the timing explicit.
	 */
	public static void register() {
		// Static initializer registers all blocks above.
		SarosRoadBlocksModMod.LOGGER.info("Registering blocks for saros_road_blocks_mod");
	}
}
