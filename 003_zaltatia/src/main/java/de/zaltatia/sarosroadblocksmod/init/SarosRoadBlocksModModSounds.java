/*
 * Creates the "streichen" sound event when the class loads, but it enters the sound registry only
 * when register runs.
 */
package de.zaltatia.sarosroadblocksmod.init;

import de.zaltatia.sarosroadblocksmod.SarosRoadBlocksModMod;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class SarosRoadBlocksModModSounds {

	public static final class_2960 STREICHEN_ID = SarosRoadBlocksModMod.id("streichen");
	public static final class_3414 STREICHEN = class_3414.method_47908(STREICHEN_ID);

	public static void register() {
		// Registers under the same id the event was created with, so its registry id matches the
		// event's own id.
		class_2378.method_10230(class_7923.field_41172, STREICHEN_ID, STREICHEN);
		SarosRoadBlocksModMod.LOGGER.info("Registering sounds for saros_road_blocks_mod");
	}
}
