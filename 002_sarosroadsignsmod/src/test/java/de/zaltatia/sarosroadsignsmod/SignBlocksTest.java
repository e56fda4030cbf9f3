/*
 * Starts the mod once and puts a block under POS, so every placement is a click on the top face of
 * that block. place first resets POS to water or air, turns the player, puts the block's item in
 * hand and uses it. It then checks the result both through the state's property and through the
 * fluid at POS. bounds reduces an outline to its x and z extent and can rotate it, so outlines for
 * different facings can be compared. The parameterised test takes its block lists from
 * SignMenusTest.families, so it covers every sign listed there.
 */
package de.zaltatia.sarosroadsignsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModItems;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10712;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_238;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3612;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.params.provider.ValueSource;

import standin.FabricHost;
import standin.Interactions;

class SignBlocksTest {
	@TempDir
	static Path gameDir;
	static FabricHost host;
	/**
	 * At y 1, directly above the block that start() sets below it.
	 */
	static final class_2338 POS = new class_2338(3, 1, 3);

	@BeforeAll
	static void start() throws Exception {
		host = FabricHost.start(gameDir);
		// Every placement clicks this block, so it must exist before any test runs.
		host.world.method_8652(POS.method_10074(), class_2246.field_10340.method_9564(), 3);
	}

	/**
	 * Looks up a block by its path in the mod's namespace in the block registry.
	 */
	static class_2248 block(String id) {
		return class_7923.field_41175.method_63535(class_2960.method_60655("saros_road_signs_mod", id));
	}

	/** The player, looking the given way, places the block on the stone below POS, into water or air. */
	static class_2680 place(String id, class_2350 looking, boolean water) {
		// Each call reuses POS, so this also clears whatever the previous placement left there.
		host.world.method_8652(POS, (water ? class_2246.field_10382 : class_2246.field_10124).method_9564(), 3);
		// Yaw is taken from the given direction, so the placement sees the player looking that
		// way.
		host.player.method_36456(looking.method_10144());
		Interactions.setHeld(host.player, new class_1799(block(id).method_8389()));
		Interactions.useOnBlock(host.player, POS.method_10074(), class_2350.field_11036);
		class_2680 state = host.world.method_8320(POS);
		assertTrue(state.method_27852(block(id)), state.toString());
		assertEquals(water, state.method_11654(class_2741.field_12508));
		assertEquals(water, host.world.method_8316(POS).method_15772() == class_3612.field_15910);
		return state;
	}

	/** The outline's bounds as x1, z1, x2, z2, turned clockwise about the block's middle for each quarter turn. */
	static List<Double> bounds(class_2680 state, int quarterTurns) {
		// The outline can be several boxes; their union gives the extent, and heights are ignored.
		List<class_238> boxes = state.method_26218(host.world, POS).method_1090();
		// orElseThrow makes an empty outline fail instead of giving infinite bounds.
		double x1 = boxes.stream().mapToDouble(b -> b.field_1323).min().orElseThrow(), x2 = boxes.stream().mapToDouble(b -> b.field_1320).max().orElseThrow();
		double z1 = boxes.stream().mapToDouble(b -> b.field_1321).min().orElseThrow(), z2 = boxes.stream().mapToDouble(b -> b.field_1324).max().orElseThrow();
		for (int i = 0; i < quarterTurns; i++) {
			// Each quarter turn maps x to 1 - z and z to x. For example, x 0.1..0.3 and z 0.4..0.9
			// become x 0.1..0.6 and z 0.1..0.3.
			double nx1 = 1 - z2, nx2 = 1 - z1;
			z1 = x1;
			z2 = x2;
			x1 = nx1;
			x2 = nx2;
		}
		// Rounding to three decimals keeps floating-point noise from the 1 - z steps from breaking
		// equality; for example, 0.6000000000000001 becomes 0.6.
		return List.of(Math.round(x1 * 1000) / 1000.0, Math.round(z1 * 1000) / 1000.0, Math.round(x2 * 1000) / 1000.0, Math.round(z2 * 1000) / 1000.0);
	}

	@ParameterizedTest(name = "{0}")
	@MethodSource("de.zaltatia.sarosroadsignsmod.SignMenusTest#families")
	void signsFaceAwayFromThePlacerHoldWaterAndTurn(String menu, List<String> blocks) {
		for (String id : blocks) {
			// Each block is placed once dry and once in water, looking two different ways, and
			// each time the facing must equal a fixed expected direction.
			class_2680 dry = place(id, class_2350.field_11034, false);
			assertEquals(class_2350.field_11039, dry.method_11654(class_2383.field_11177), id);
			class_2680 wet = place(id, class_2350.field_11043, true);
			assertEquals(class_2350.field_11035, wet.method_11654(class_2383.field_11177), id);

			// Rotating this facing's outline by q quarter turns must give the plain outline of
			// turns[q], so every facing has the same shape, only turned.
			class_2680 north = wet.method_11657(class_2383.field_11177, class_2350.field_11043);
			class_2350[] turns = {class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039};
			for (int q = 1; q < 4; q++)
				assertEquals(bounds(north, q), bounds(north.method_11657(class_2383.field_11177, turns[q]), 0), id + " facing " + turns[q]);

			class_2680 turned = dry.method_26186(class_2470.field_11463);
			assertEquals(class_2350.field_11043, turned.method_11654(class_2383.field_11177), id);
			assertEquals(class_2350.field_11034, dry.method_26185(class_2415.field_11301).method_11654(class_2383.field_11177), id);
			assertEquals(class_2350.field_11039, dry.method_26185(class_2415.field_11300).method_11654(class_2383.field_11177), id);
			assertTrue(wet.method_26186(class_2470.field_11464).method_11654(class_2741.field_12508), id);
		}
	}

	@ParameterizedTest
	@ValueSource(strings = {"pfosten", "pfosten_unten"})
	void postsPlaceAndHoldWater(String id) {
		// place asserts everything itself; posts are only placed dry and in water, with no facing
		// check.
		place(id, class_2350.field_11034, false);
		place(id, class_2350.field_11034, true);
	}

	@Test
	void paintBrushStacksToOneWithItsTooltipAndTheTabListsItsEntries() {
		class_1799 brush = new class_1799(SarosRoadSignsModModItems.PAINT_BRUSH);
		// The brush stack limit is 1.
		assertEquals(1, brush.method_7914());
		List<class_2561> tooltip = new ArrayList<>();
		// Tooltip lines are collected through the callback passed in as tooltip::add.
		brush.method_7909().method_67187(brush, class_1792.class_9635.field_51353, class_10712.field_56318, tooltip::add, class_1836.field_41070);
		assertEquals(List.of("Right click signs to edit"), tooltip.stream().map(class_2561::getString).toList());

		// The tab id is used exactly as it is registered.
		class_1761 tab = class_7923.field_44687.method_63535(class_2960.method_60655("saros_road_signs_mod", "saros_road_sings_mod"));
		// The tab's icon must be the item of schild_bau.
		assertTrue(tab.method_7747().method_7909() == block("schild_bau").method_8389());
		// The exact order of the tab's entries, compared by item id path.
		assertEquals(List.of("pfosten", "pfosten_unten", "schlid_blank", "paint_brush", "trafficlight", "tuner", "traffic_light_controler"),
				tab.method_47313().stream().map(s -> class_7923.field_41178.method_10221(s.method_7909()).method_12832()).toList());
	}
}
