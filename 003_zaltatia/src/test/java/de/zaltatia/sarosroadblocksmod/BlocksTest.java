/*
 * Exercises the mod's blocks through the FabricHost, acting as its player. It covers right-click
 * placement, the resulting states and outline heights, barriers and street-light poles adjusting
 * to the block beneath, the creative tab's exact contents, and fake snow forming in rain. One host
 * and game directory serve the whole class, so the west-facing yaw set at start applies to every
 * test. Each test builds in its own patch of the shared world. The place helper also checks that
 * exactly one item was used.
 */
package de.zaltatia.sarosroadblocksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosroadblocksmod.block.AsphaltBlock;
import de.zaltatia.sarosroadblocksmod.block.FakeSnowSlopeBlock;
import de.zaltatia.sarosroadblocksmod.block.SidewalkBlock;
import de.zaltatia.sarosroadblocksmod.block.entity.RoadBlockEntity;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModBlocks;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModItems;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_7923;
import standin.FabricHost;
import standin.Interactions;

class BlocksTest {
	@TempDir
	static Path gameDir;
	static FabricHost host;

	@BeforeAll
	static void start() throws Exception {
		host = FabricHost.start(gameDir);
		// Because the player looks west, every block placed in this class is expected to face
		// east, back toward the player.
		host.player.method_36456(90); // looking west
	}

	/** Places the block's item by a right click on the top of the clicked block, as the player; returns the placed state. */
	static class_2680 place(class_2248 block, class_2338 clicked, class_2338 pos) {
		// A stack of two is handed over, so one consumed placement leaves a count of 1, which the
		// next line checks.
		Interactions.setHeld(host.player, new class_1799(block.method_8389(), 2));
		Interactions.useOnBlock(host.player, clicked, class_2350.field_11036);
		assertEquals(1, host.player.method_6047().method_7947());
		// Checking the block here makes a failed or misplaced placement fail inside the helper
		// rather than later in the caller.
		assertEquals(block, host.world.method_8320(pos).method_26204());
		return host.world.method_8320(pos);
	}

	@Test
	void asphaltAndSidewalkStartAsTheBlocksSay() {
		host.world.method_8652(new class_2338(30, 0, 0), class_2246.field_10340.method_9564(), 3);
		class_2338 pos = new class_2338(30, 1, 0);
		class_2680 asphalt = place(SarosRoadBlocksModModBlocks.ASPHALT, pos.method_10074(), pos);
		assertEquals(class_2350.field_11034, asphalt.method_11654(AsphaltBlock.FACING));
		assertEquals(AsphaltBlock.Variant.DEFAULT, asphalt.method_11654(AsphaltBlock.VARIANT));
		assertEquals(AsphaltBlock.TextureVariant.DEFAULT, asphalt.method_11654(AsphaltBlock.TEXTURE_VARIANT));
		assertInstanceOf(RoadBlockEntity.class, host.world.method_8321(pos));
		// Default asphalt's outline box reaches the full height of 1.0.
		assertEquals(1.0, asphalt.method_26218(host.world, pos).method_1090().get(0).field_1325);
		// Flag 3 updates neighbours and clients; variant FIVE lowers the top to 11/16, five pixels
		// below a full block.
		host.world.method_8652(pos, asphalt.method_11657(AsphaltBlock.VARIANT, AsphaltBlock.Variant.FIVE), 3);
		assertEquals(11 / 16.0, host.world.method_8320(pos).method_26218(host.world, pos).method_1090().get(0).field_1325);

		class_2680 sidewalk = place(SarosRoadBlocksModModBlocks.SIDEWALK, pos, pos.method_10084());
		assertEquals(class_2350.field_11034, sidewalk.method_11654(SidewalkBlock.FACING));
		assertEquals(SidewalkBlock.Variant.DEFAULT, sidewalk.method_11654(SidewalkBlock.VARIANT));
	}

	@ParameterizedTest
	@CsvSource({"0, crash_barrier", "2, crash_barrier_pole", "4, crash_barroer_corner", "6, crash_barrier_corner_2", "8, guard_rail_end", "10, guard_rail_end_2"})
	void barriersFaceTheirPlayerTakeWaterAndSitOnTheBlockBelow(int x, String id) {
		// Each barrier is looked up by its registry id, so one test covers six kinds, each at its
		// own x along z 10.
		class_2248 block = class_7923.field_41175.method_63535(SarosRoadBlocksModMod.id(id));
		// The offset_px property is taken by name from each block's state definition, so the same
		// checks serve all six.
		class_2769<?> offset = block.method_9595().method_11663("offset_px");
		class_2338 below = new class_2338(x, 0, 10);
		class_2338 pos = below.method_10084();
		host.world.method_8652(below, SarosRoadBlocksModModBlocks.ASPHALT.method_9564().method_11657(AsphaltBlock.VARIANT, AsphaltBlock.Variant.FIVE), 3);
		host.world.method_8652(pos, class_2246.field_10382.method_9564(), 3);
		// A click on the water puts the barrier into it.
		class_2680 state = place(block, pos, pos);
		// The barrier faces east toward the west-looking player and is waterlogged by the water it
		// replaced.
		assertEquals(class_2350.field_11034, state.method_11654(class_2741.field_12481));
		assertTrue(state.method_11654(class_2741.field_12508));
		// An offset of 5 matches the five pixels that asphalt FIVE's 11/16 top sits below a full
		// block, as measured in the first test.
		assertEquals(5, state.method_11654(offset));

		// Only the block below changes; flag 3 notifies the barrier above, whose offset then
		// follows: 14 on sidewalk FIFTEEN, 8 on the next block, 0 on stone.
		host.world.method_8652(below, SarosRoadBlocksModModBlocks.SIDEWALK.method_9564().method_11657(SidewalkBlock.VARIANT, SidewalkBlock.Variant.FIFTEEN), 3);
		assertEquals(14, host.world.method_8320(pos).method_11654(offset));
		host.world.method_8652(below, class_2246.field_10136.method_9564(), 3);
		assertEquals(8, host.world.method_8320(pos).method_11654(offset));
		host.world.method_8652(below, class_2246.field_10340.method_9564(), 3);
		assertEquals(0, host.world.method_8320(pos).method_11654(offset));
	}

	@Test
	void streetLightsAndPolesOnLoweredGroundBecomePole2() {
		host.world.method_8652(new class_2338(0, 0, 20), class_2246.field_10340.method_9564(), 3);
		class_2680 light = place(SarosRoadBlocksModModBlocks.STREET_LIGHT, new class_2338(0, 0, 20), new class_2338(0, 1, 20));
		assertEquals(class_2350.field_11034, light.method_11654(class_2741.field_12481));

		// Full asphalt, stone and full sidewalk keep the plain pole. Lowered asphalt FIVE and
		// sidewalk THREE get STREET_LIGHT_POLE_2, matching the i < 3 split below.
		List<class_2680> grounds = List.of(SarosRoadBlocksModModBlocks.ASPHALT.method_9564(), class_2246.field_10340.method_9564(),
				SarosRoadBlocksModModBlocks.SIDEWALK.method_9564(),
				SarosRoadBlocksModModBlocks.ASPHALT.method_9564().method_11657(AsphaltBlock.VARIANT, AsphaltBlock.Variant.FIVE),
				SarosRoadBlocksModModBlocks.SIDEWALK.method_9564().method_11657(SidewalkBlock.VARIANT, SidewalkBlock.Variant.THREE));
		for (int i = 0; i < grounds.size(); i++) {
			class_2338 below = new class_2338(i * 2, 0, 22);
			host.world.method_8652(below, grounds.get(i), 3);
			Interactions.setHeld(host.player, new class_1799(SarosRoadBlocksModModItems.STREET_LIGHT_POLE));
			Interactions.useOnBlock(host.player, below, class_2350.field_11036);
			class_2680 pole = host.world.method_8320(below.method_10084());
			// The ground's state string is the failure message, so a wrong pole names the ground
			// that caused it.
			assertEquals(i < 3 ? SarosRoadBlocksModModBlocks.STREET_LIGHT_POLE : SarosRoadBlocksModModBlocks.STREET_LIGHT_POLE_2, pole.method_26204(), grounds.get(i).toString());
			assertEquals(class_2350.field_11034, pole.method_11654(class_2741.field_12481));
		}
	}

	@Test
	void theCreativeTabListsTheModsItems() {
		var tab = class_7923.field_44687.method_63535(SarosRoadBlocksModMod.id("road_blocks_tab"));
		// The tab's icon is the logo item.
		assertEquals(SarosRoadBlocksModModItems.LOGO, tab.method_7747().method_7909());
		List<class_1792> items = tab.method_47313().stream().map(class_1799::method_7909).toList();
		// The list must match in order and length: 21 items from asphalt to the logo, with
		// STREET_LIGHT_POLE_2 absent.
		assertEquals(List.of(SarosRoadBlocksModModItems.ASPHALT, SarosRoadBlocksModModItems.SIDEWALK, SarosRoadBlocksModModItems.CRASH_BARRIER,
				SarosRoadBlocksModModItems.CRASH_BARRIER_POLE, SarosRoadBlocksModModItems.CRASH_BARROER_CORNER, SarosRoadBlocksModModItems.CRASH_BARRIER_CORNER_2,
				SarosRoadBlocksModModItems.GUARD_RAIL_END, SarosRoadBlocksModModItems.GUARD_RAIL_END_2, SarosRoadBlocksModModItems.STREET_LIGHT,
				SarosRoadBlocksModModItems.STREET_LIGHT_POLE, SarosRoadBlocksModModItems.BRUSH, SarosRoadBlocksModModItems.BRUSH_FULL,
				SarosRoadBlocksModModItems.BRUSH_GRADE, SarosRoadBlocksModModItems.BRUSH_ECKE, SarosRoadBlocksModModItems.BRUSH_GRAD_ECK,
				SarosRoadBlocksModModItems.HAMMER, SarosRoadBlocksModModItems.FILLING_TOOL, SarosRoadBlocksModModItems.ROTATE_TOOL,
				SarosRoadBlocksModModItems.REMOVE_TOOL, SarosRoadBlocksModModItems.ROAD_PLANNER, SarosRoadBlocksModModItems.LOGO), items);
	}

	@Test
	void snowfallLaysFakeSnowOnLoweredRoadBesideSnow() {
		// Around the player (0, 1, 0): lowered asphalt at y 0, snow on every other cell above it.
		for (int x = -8; x <= 8; x++)
			for (int z = -8; z <= 8; z++) {
				host.world.method_8652(new class_2338(x, 0, z), SarosRoadBlocksModModBlocks.ASPHALT.method_9564().method_11657(AsphaltBlock.VARIANT, AsphaltBlock.Variant.FIVE), 3);
				// Even x + z gets a snow layer and odd gets air, a checkerboard in which every air
				// cell has snow beside it.
				host.world.method_8652(new class_2338(x, 1, z), ((x + z) & 1) == 0 ? class_2246.field_10477.method_9564() : class_2246.field_10124.method_9564(), 3);
			}
		// Two hundred clear-weather ticks must produce no slope, which shows slopes come from
		// snowfall, not from the layout.
		for (int i = 0; i < 200; i++)
			host.tick();
		assertEquals(0, slopes());
		// Rain is set for 6000 ticks; the loop then ticks at most 1000 times and stops at the
		// first slope.
		host.world.method_27910(0, 6000, true, false);
		for (int i = 0; i < 1000 && slopes() == 0; i++)
			host.tick();
		// Clear weather is restored for the other tests in this shared world.
		host.world.method_27910(6000, 0, false, false);
		assertTrue(slopes() > 0);
	}

	/** The fake snow slopes on the cells above the lowered asphalt; each takes the variant of the asphalt below. */
	private static int slopes() {
		int n = 0;
		for (int x = -8; x <= 8; x++)
			for (int z = -8; z <= 8; z++) {
				class_2680 state = host.world.method_8320(new class_2338(x, 1, z));
				if (state.method_27852(SarosRoadBlocksModModBlocks.FAKE_SNOW_SLOPE)) {
					// Each slope found must carry the asphalt's variant FIVE, so counting also
					// checks that.
					assertEquals(AsphaltBlock.Variant.FIVE, state.method_11654(FakeSnowSlopeBlock.VARIANT));
					n++;
				}
			}
		return n;
	}
}
