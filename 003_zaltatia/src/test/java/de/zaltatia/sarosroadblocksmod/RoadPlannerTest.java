/*
 * Uses the road planner through the FabricHost. Clicking a block's top adds a waypoint one above
 * it, a sneaking click clears them, and clicking that waypoint again builds asphalt one layer down
 * at y 0. Scrolling while holding the planner changes the width stored on that stack, clamped to 3
 * to 35, and the next build uses it.
 */
package de.zaltatia.sarosroadblocksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosroadblocksmod.block.AsphaltBlock;
import de.zaltatia.sarosroadblocksmod.client.input.RoadPlannerInputHandler;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModBlocks;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModItems;
import de.zaltatia.sarosroadblocksmod.item.RoadPlannerItem;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import standin.FabricHost;
import standin.Interactions;

class RoadPlannerTest {
	@TempDir
	static Path gameDir;
	static FabricHost host;

	@BeforeAll
	static void start() throws Exception {
		host = FabricHost.start(gameDir);
	}

	/** A click on the top of the block; the waypoint goes one above it. */
	static String click(int x, int z) {
		Interactions.useOnBlock(host.player, new class_2338(x, 0, z), class_2350.field_11036);
		return host.player.standinMessages.get(host.player.standinMessages.size() - 1);
	}

	@Test
	void clicksAddWaypointsAndClickingOneBuildsTheRoadEastward() {
		Interactions.setHeld(host.player, new class_1799(SarosRoadBlocksModModItems.ROAD_PLANNER));
		assertEquals("Waypoint added: 0,1,0", click(0, 0));
		host.player.method_5660(true);
		assertEquals("Cleared waypoints", click(0, 0));
		host.player.method_5660(false);
		assertEquals("Waypoint added: 0,1,0", click(0, 0));
		assertEquals("Waypoint added: 12,1,0", click(12, 0));
		// Clicking the waypoint at 12,0 a second time builds the road.
		click(12, 0);
		// Thirteen columns (x 0 to 12) times five rows (z -2 to 2) give 65 blocks.
		assertTrue(host.player.standinMessages.contains("Built road blocks: 65"), host.player.standinMessages.toString());
		// Five wide (the default), full height, facing against the travel.
		for (int x = 0; x <= 12; x++)
			for (int z = -3; z <= 3; z++) {
				class_2680 state = host.world.method_8320(new class_2338(x, 0, z));
				// Rows at z ±3 stay empty, which bounds the width at five.
				if (Math.abs(z) == 3) {
					assertTrue(state.method_26215());
					continue;
				}
				assertEquals(SarosRoadBlocksModModBlocks.ASPHALT.method_9564().method_11657(AsphaltBlock.FACING, class_2350.field_11039), state);
			}
	}

	@Test
	void scrollingWhileHoldingThePlannerSetsItsWidthOnTheServer() {
		class_1799 planner = new class_1799(SarosRoadBlocksModModItems.ROAD_PLANNER);
		Interactions.setHeld(host.player, planner);
		// As the client mixin on the mouse's scroll handler calls it.
		RoadPlannerInputHandler.onMouseScroll(1.0);
		RoadPlannerInputHandler.onMouseScroll(1.0);
		// Two scrolls up from the default 5 give 7; one down gives 6.
		assertEquals(7, RoadPlannerItem.getWidth(planner));
		RoadPlannerInputHandler.onMouseScroll(-1.0);
		assertEquals(6, RoadPlannerItem.getWidth(planner));
		for (int i = 0; i < 40; i++)
			RoadPlannerInputHandler.onMouseScroll(1.0);
		// Forty steps each way reach the bounds: 35 at the top, 3 at the bottom.
		assertEquals(35, RoadPlannerItem.getWidth(planner));
		for (int i = 0; i < 40; i++)
			RoadPlannerInputHandler.onMouseScroll(-1.0);
		assertEquals(3, RoadPlannerItem.getWidth(planner));

		click(0, 20);
		click(4, 20);
		click(4, 20);
		// At width 3, the road from x 0 to 4 along z 20 has 5 columns of 3, hence 15 blocks.
		assertTrue(host.player.standinMessages.contains("Built road blocks: 15"), host.player.standinMessages.toString());
	}
}
