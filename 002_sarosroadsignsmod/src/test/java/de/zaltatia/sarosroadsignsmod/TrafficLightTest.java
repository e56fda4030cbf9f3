/*
 * Starts one host, and each test builds at its own distant coordinates so blocks from other tests
 * do not get in the way. Lights are linked with the tuner by clicking a light and then the
 * controller; sneaking on the controller selects group B. links reads the controller block
 * entity's persistent data, where each key ends in the light's coordinates and the value is
 * "x,y,z". The key prefix Traffic_Light_ marks group A and Traffic_Light2_ marks group B. The
 * redstone test steps the world tick by tick and reads each light's phase from its block id.
 */
package de.zaltatia.sarosroadsignsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.FieldSource;

import de.zaltatia.sarosroadsignsmod.block.entity.TrafficLightControlerBlockEntity;
import de.zaltatia.sarosroadsignsmod.client.gui.TrafficLightControllerScreen;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModItems;
import net.minecraft.class_11368;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5455;
import net.minecraft.class_7923;
import standin.FabricHost;
import standin.Interactions;

/** The traffic lights, tuner, controller and its screen, driven as the player through the started mod. */
class TrafficLightTest {
	@TempDir
	static Path gameDir;
	static FabricHost host;
	/**
	 * A kind's index in this list spaces the placement test's columns 10 blocks apart in x.
	 */
	static final List<String> KINDS = List.of("trafficlight", "trafficlight_1", "trafficlight_2", "trafficlight_3", "trafficlight_5", "traffic_light_controler");

	@BeforeAll
	static void start() throws Exception {
		host = FabricHost.start(gameDir);
	}

	@ParameterizedTest
	@FieldSource("KINDS")
	void placedBlocksFaceThePlayer(String id) {
		class_2248 block = class_7923.field_41175.method_63535(class_2960.method_60655("saros_road_signs_mod", id));
		// For example, trafficlight_2 is at index 2, giving x 220.
		int x = 200 + 10 * KINDS.indexOf(id);
		float yaw = 0;
		// Yaw starts at 0 and rises by 90 each pass, paired in order with the four directions. z =
		// 20 + yaw gives floors at 20, 110, 200 and 290, so no two placements share a spot.
		for (class_2350 looking : List.of(class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034)) {
			class_2338 floor = new class_2338(x, 63, 20 + (int) yaw);
			host.world.method_8652(floor, class_2246.field_10340.method_9564(), 3);
			host.player.method_36456(yaw);
			Interactions.setHeld(host.player, new class_1799(block.method_8389()));
			Interactions.useOnBlock(host.player, floor, class_2350.field_11036);
			class_2680 placed = host.world.method_8320(floor.method_10084());
			assertSame(block, placed.method_26204());
			// The placed facing must equal the direction this test derives from each look
			// direction.
			assertEquals(looking.method_10153(), placed.method_11654(class_2741.field_12481), id + " placed looking " + looking);
			yaw += 90;
		}
		// Breaking a light drops what its block entity holds, also after the block entity was saved and loaded again.
		class_2338 last = new class_2338(x, 64, 20 + 270);
		// last is the block placed on the fourth floor. Blocks whose entity is not an inventory
		// skip the drop check.
		if (host.world.method_8321(last) instanceof class_1263 inventory) {
			inventory.method_5447(0, new class_1799(SarosRoadSignsModModItems.TUNER));
			// Slot 0 holds a tuner when the entity is saved and is changed again before loading.
			// So the single tuner dropped on breaking has to come back through the load.
			class_2487 saved = host.world.method_8321(last).method_38244(class_5455.standinInstance);
			inventory.method_5441(0);
			host.world.method_8321(last).method_58690(new class_11368(saved));
			// Cleared so only the drops from this break are compared.
			host.world.standinDrops.clear();
			host.world.method_8650(last, false);
			assertEquals("[1 saros_road_signs_mod:tuner]", host.world.standinDrops.toString());
		}
	}

	@Test
	void tunerLinksAndUnlinksLightsInBothGroups() {
		class_2338 ctrl = new class_2338(10, 64, 10), light = new class_2338(12, 64, -30);
		place(ctrl, SarosRoadSignsModModBlocks.TRAFFIC_LIGHT_CONTROLER, class_2350.field_11043);
		place(light, SarosRoadSignsModModBlocks.TRAFFICLIGHT_3, class_2350.field_11043);
		Interactions.setHeld(host.player, new class_1799(SarosRoadSignsModModItems.TUNER));
		// Clicking the controller before any light gives only a hint and links nothing.
		assertEquals(List.of("translation.click.traficlight"), click(ctrl, false));
		assertEquals(Map.of(), links(ctrl));

		// Clicking the light remembers it as the pending light; the message includes its
		// coordinates.
		assertEquals(List.of("translation.traffic.light.parent 12 64 -30 translation.traffic.light.parent.end"), click(light, false));
		assertEquals(List.of("translation.connected.a12 64 -30translation.connected.b"), click(ctrl, false));
		assertEquals(Map.of("Traffic_Light_12_64_-30", "12,64,-30"), links(ctrl));
		// A second click on the controller for the same light and group removes the link, so
		// linking toggles.
		assertEquals(List.of("translation.disconnected.a12 64 -30translation.disconnected.b"), click(ctrl, false));
		assertEquals(Map.of(), links(ctrl));

		// The light picked above is still remembered, so a sneaking click links it again, this
		// time in group B with the " 2" message suffix.
		assertEquals(List.of("translation.connected.a12 64 -30translation.connected.b 2"), click(ctrl, true));
		assertEquals(Map.of("Traffic_Light2_12_64_-30", "12,64,-30"), links(ctrl));
		assertEquals(List.of("translation.disconnected.a12 64 -30translation.disconnected.b 2"), click(ctrl, true));
		assertEquals(Map.of(), links(ctrl));
	}

	@Test
	void redstoneRunsThePhaseCycleUntilThePowerIsGone() {
		class_2338 ctrl = new class_2338(40, 64, 40), a = new class_2338(46, 64, 40), b = new class_2338(40, 64, 46);
		place(ctrl, SarosRoadSignsModModBlocks.TRAFFIC_LIGHT_CONTROLER, class_2350.field_11043);
		place(a, SarosRoadSignsModModBlocks.TRAFFICLIGHT, class_2350.field_11034);
		place(b, SarosRoadSignsModModBlocks.TRAFFICLIGHT, class_2350.field_11039);
		link(ctrl, a, false);
		link(ctrl, b, true);

		// Setting this block above the controller starts the cycle; the test name says by redstone
		// power.
		host.world.method_8652(ctrl.method_10084(), class_2246.field_10002.method_9564(), 3);
		// group A: 2, then 1, 5, 1, 5, 1 and round again; group B: 1, then 2, 1, 2, 3, 5
		String[] phaseA = {"2", "1", "5", "1", "5", "1", "2"}, phaseB = {"1", "2", "1", "2", "3", "5", "1"};
		// Ticks before each step. Step 0 waits 0, so the start state is checked without ticking.
		// For later steps, the light must still show the previous phase one tick early. For
		// example, after 249 ticks A is still "2" and on the 250th it becomes "1".
		int[] waits = {0, 250, 20, 20, 20, 20, 50};
		for (int step = 0; step < waits.length; step++) {
			ticks(waits[step] - 1);
			if (step > 0)
				assertLight(a, phaseA[step - 1], class_2350.field_11034);
			ticks(Math.min(1, waits[step]));
			assertLight(a, phaseA[step], class_2350.field_11034);
			assertLight(b, phaseB[step], class_2350.field_11039);
		}

		// With the block removed, 400 ticks later both lights are back at the start pair: A on 2
		// and B on 1.
		host.world.method_8652(ctrl.method_10084(), class_2246.field_10124.method_9564(), 3);
		ticks(400);
		assertLight(a, "2", class_2350.field_11034);
		assertLight(b, "1", class_2350.field_11039);
	}

	@Test
	void screenSavesTheEditedGroups() {
		class_2338 ctrl = new class_2338(70, 64, 70), a = new class_2338(72, 64, 70), b = new class_2338(74, 64, 70);
		place(ctrl, SarosRoadSignsModModBlocks.TRAFFIC_LIGHT_CONTROLER, class_2350.field_11043);
		place(a, SarosRoadSignsModModBlocks.TRAFFICLIGHT_1, class_2350.field_11043);
		place(b, SarosRoadSignsModModBlocks.TRAFFICLIGHT_2, class_2350.field_11043);
		link(ctrl, a, false);
		link(ctrl, b, true);

		host.player.method_5814(70.5, 64, 72.5);
		TrafficLightControllerScreen screen = openScreen(ctrl);
		// One group button per linked light, in order: a was linked into A and b into B, followed
		// by Save and Cancel.
		assertEquals(List.of("A →", "B →", "Save", "Cancel"), labels(screen));
		// Pressing a group button flips its label between A and B.
		button(screen, 0).method_25306();
		assertEquals(List.of("B →", "B →", "Save", "Cancel"), labels(screen));
		button(screen, 1).method_25306();
		assertEquals(List.of("B →", "A →", "Save", "Cancel"), labels(screen));
		// Save closes the screen and rewrites the links, so a moves to group B and b to group A.
		button(screen, 2).method_25306();

		assertNull(class_310.method_1551().field_1755);
		assertEquals(Map.of("Traffic_Light2_72_64_70", "72,64,70", "Traffic_Light_74_64_70", "74,64,70"), links(ctrl));
	}

	@Test
	void savedLinksAreLoadedAndShownOnTheClient() {
		class_2338 ctrl = new class_2338(100, 64, 100), a = new class_2338(102, 64, 100), b = new class_2338(100, 64, 103);
		place(ctrl, SarosRoadSignsModModBlocks.TRAFFIC_LIGHT_CONTROLER, class_2350.field_11043);
		place(a, SarosRoadSignsModModBlocks.TRAFFICLIGHT_5, class_2350.field_11043);
		place(b, SarosRoadSignsModModBlocks.TRAFFICLIGHT_5, class_2350.field_11043);
		link(ctrl, a, true);
		link(ctrl, b, false);
		// Saved before the controller is replaced, so it can be loaded into the new block entity.
		class_2487 saved = controller(ctrl).method_16887(class_5455.standinInstance);

		// the controller comes back as a fresh block entity that loads the saved data
		host.world.method_8652(ctrl, class_2246.field_10124.method_9564(), 3);
		place(ctrl, SarosRoadSignsModModBlocks.TRAFFIC_LIGHT_CONTROLER, class_2350.field_11043);
		assertEquals(Map.of(), links(ctrl));
		controller(ctrl).method_58690(new class_11368(saved));
		assertEquals(Map.of("Traffic_Light2_102_64_100", "102,64,100", "Traffic_Light_100_64_103", "100,64,103"), links(ctrl));

		TrafficLightControllerScreen screen = openScreen(ctrl);
		List<String> texts = new ArrayList<>();
		// A draw context that records each string drawn through this overload instead of drawing
		// it.
		screen.method_25394(new class_332() {
			@Override
			public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
				texts.add(text);
			}
		}, 0, 0, 0);
		// The header counts both links, which are listed with a before b, followed by the legend
		// line.
		assertEquals(List.of("Linked Traffic Lights (2):", "1. [102, 64, 100]", "2. [100, 64, 103]", "A = main   B = cross direction"), texts);
		// Loaded links keep their groups: a in B and b in A.
		assertEquals(List.of("B →", "A →", "Save", "Cancel"), labels(screen));
		// Cancel closes the screen without saving.
		button(screen, 3).method_25306();
	}

	private static void place(class_2338 pos, class_2248 block, class_2350 facing) {
		// Sets the state directly with the given facing instead of placing it as the player.
		host.world.method_8652(pos, block.method_9564().method_11657(class_2741.field_12481, facing), 3);
	}

	/** A right click on the block with what the player holds; returns the messages it gave. */
	private static List<String> click(class_2338 pos, boolean sneaking) {
		// Messages are cleared first, and sneaking is on only for this use, so later clicks do not
		// sneak. A copy is returned so later clears do not change it.
		host.player.standinMessages.clear();
		host.player.method_5660(sneaking);
		Interactions.useOnBlock(host.player, pos, class_2350.field_11036);
		host.player.method_5660(false);
		return List.copyOf(host.player.standinMessages);
	}

	private static void link(class_2338 ctrl, class_2338 light, boolean groupB) {
		Interactions.setHeld(host.player, new class_1799(SarosRoadSignsModModItems.TUNER));
		// The light must be clicked before the controller; a controller click with no pending
		// light links nothing.
		click(light, false);
		click(ctrl, groupB);
	}

	private static TrafficLightControlerBlockEntity controller(class_2338 pos) {
		return assertInstanceOf(TrafficLightControlerBlockEntity.class, host.world.method_8321(pos));
	}

	private static Map<String, String> links(class_2338 ctrl) {
		// Copies every key of the persistent data; a value that is not a string becomes null.
		class_2487 data = controller(ctrl).getPersistentData();
		Map<String, String> links = new TreeMap<>();
		for (String key : data.method_10541())
			links.put(key, data.method_10558(key).orElse(null));
		return links;
	}

	private static TrafficLightControllerScreen openScreen(class_2338 ctrl) {
		// An empty hand makes the click open the screen rather than use the tuner.
		Interactions.setHeld(host.player, class_1799.field_8037);
		click(ctrl, false);
		class_437 screen = class_310.method_1551().field_1755;
		return assertInstanceOf(TrafficLightControllerScreen.class, screen);
	}

	private static List<String> labels(class_437 screen) {
		// Labels in widget order, which button() indexes the same way.
		return screen.standinWidgets().stream().map(w -> w.method_25369().getString()).toList();
	}

	private static class_4185 button(class_437 screen, int index) {
		// The cast fails if the widget at that index is not a button.
		return (class_4185) screen.standinWidgets().get(index);
	}

	private static void ticks(int n) {
		// Runs nothing when n is zero or less, which the redstone test's step 0 relies on.
		for (int i = 0; i < n; i++)
			host.tick();
	}

	private static void assertLight(class_2338 pos, String kind, class_2350 facing) {
		class_2680 state = host.world.method_8320(pos);
		// The light's block id must be trafficlight_ followed by the phase.
		assertEquals(class_2960.method_60655("saros_road_signs_mod", "trafficlight_" + kind), class_7923.field_41175.method_10221(state.method_26204()));
		assertEquals(facing, state.method_11654(class_2741.field_12481));
	}
}
