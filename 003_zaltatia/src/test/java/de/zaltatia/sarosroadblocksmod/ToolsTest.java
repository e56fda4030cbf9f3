/*
 * Drives the mod's filling tool and hammer through the host's use-on-block path and checks the
 * resulting block states, chat messages, tooltip text, inventory counts and dropped items. One
 * host is started for the whole class, so the world and player carry over between tests. The
 * inventory is emptied before each test, but blocks placed earlier stay, which is why each test
 * works at its own coordinates. Helpers build asphalt and sidewalk states by variant, use the held
 * item on a block and read the state back, and count items across all inventory slots.
 */
package de.zaltatia.sarosroadblocksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosroadblocksmod.block.AsphaltBlock;
import de.zaltatia.sarosroadblocksmod.block.SidewalkBlock;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModBlocks;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModItems;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import standin.FabricHost;
import standin.Interactions;

class ToolsTest {
	@TempDir
	static Path gameDir;
	static FabricHost host;

	/**
	 * JUnit fills the static TempDir field before BeforeAll runs, so the host is started once in
	 * that directory and every test shares it.
	 */
	@BeforeAll
	static void start() throws Exception {
		host = FabricHost.start(gameDir);
	}

	/**
	 * Every slot is set to the empty stack, so item counts and the filling tool's need for a block
	 * start from nothing in each test.
	 */
	@BeforeEach
	void emptyInventory() {
		for (int i = 0; i < host.player.method_31548().method_5439(); i++)
			host.player.method_31548().method_5447(i, class_1799.field_8037);
	}

	static class_2680 asphalt(AsphaltBlock.Variant variant) {
		return SarosRoadBlocksModModBlocks.ASPHALT.method_9564().method_11657(AsphaltBlock.VARIANT, variant);
	}

	static class_2680 sidewalk(SidewalkBlock.Variant variant) {
		return SarosRoadBlocksModModBlocks.SIDEWALK.method_9564().method_11657(SidewalkBlock.VARIANT, variant);
	}

	/**
	 * Uses whatever the player holds on the block at pos, on the face given by field_11036, then
	 * returns the state found there afterwards, so one call both acts and reads the result.
	 */
	static class_2680 use(class_2338 pos) {
		Interactions.useOnBlock(host.player, pos, class_2350.field_11036);
		return host.world.method_8320(pos);
	}

	/**
	 * Throws an index error if the player has not been sent any message yet.
	 */
	static String lastMessage() {
		return host.player.standinMessages.get(host.player.standinMessages.size() - 1);
	}

	/**
	 * Adds up the stack sizes of every slot holding the item, so stacks split across several slots
	 * are summed.
	 */
	static int count(class_1792 item) {
		int n = 0;
		for (int i = 0; i < host.player.method_31548().method_5439(); i++)
			if (host.player.method_31548().method_5438(i).method_7909() == item)
				n += host.player.method_31548().method_5438(i).method_7947();
		return n;
	}

	@Test
	void fillingToolRaisesAStepThenPlacesABlockOnTopUsingOneUp() {
		class_2338 pos = new class_2338(0, 0, 0);
		host.world.method_8652(pos, asphalt(AsphaltBlock.Variant.TWO).method_11657(AsphaltBlock.FACING, class_2350.field_11034)
				.method_11657(AsphaltBlock.TEXTURE_VARIANT, AsphaltBlock.TextureVariant.ARROW), 3);
		Interactions.setHeld(host.player, new class_1799(SarosRoadBlocksModModItems.FILLING_TOOL));
		// Each use of the filling tool on a partial block moves the variant one step toward full:
		// TWO becomes ONE, then ONE becomes DEFAULT.
		assertEquals(AsphaltBlock.Variant.ONE, use(pos).method_11654(AsphaltBlock.VARIANT));
		assertEquals(AsphaltBlock.Variant.DEFAULT, use(pos).method_11654(AsphaltBlock.VARIANT));
		// On a full block the tool wants to place a new block above it, and with no asphalt in the
		// emptied inventory it only sends this message.
		assertEquals("§4You need an Asphalt block!", lastMessage());
		assertTrue(host.world.method_8320(pos.method_10084()).method_26215());

		// Given two asphalt, the next use places a FIFTEEN block above that copies the base's
		// facing and texture variant and takes exactly one item, so one is left.
		host.player.method_31548().method_7394(new class_1799(SarosRoadBlocksModModItems.ASPHALT, 2));
		use(pos);
		class_2680 above = host.world.method_8320(pos.method_10084());
		assertEquals(asphalt(AsphaltBlock.Variant.FIFTEEN).method_11657(AsphaltBlock.FACING, class_2350.field_11034)
				.method_11657(AsphaltBlock.TEXTURE_VARIANT, AsphaltBlock.TextureVariant.ARROW), above);
		assertEquals(1, count(SarosRoadBlocksModModItems.ASPHALT));

		class_2338 walk = new class_2338(2, 0, 0);
		host.world.method_8652(walk, sidewalk(SidewalkBlock.Variant.DEFAULT), 3);
		use(walk);
		assertEquals("§4You need a Sidewalk block!", lastMessage());
		// The game mode is switched to field_9220 so that placing the sidewalk succeeds without a
		// sidewalk item, and the finally block switches back to field_9215 even if the use throws.
		host.player.method_7336(class_1934.field_9220);
		try {
			use(walk);
		} finally {
			host.player.method_7336(class_1934.field_9215);
		}
		assertEquals(sidewalk(SidewalkBlock.Variant.FIFTEEN), host.world.method_8320(walk.method_10084()));
		// Used on the new FIFTEEN block, the tool lowers its variant number by one, to FOURTEEN.
		assertEquals(SidewalkBlock.Variant.FOURTEEN, use(walk.method_10084()).method_11654(SidewalkBlock.VARIANT));
	}

	@Test
	void hammerLowersAStepOrLevelsToTheStoredTarget() {
		class_1799 hammer = new class_1799(SarosRoadBlocksModModItems.HAMMER);
		Interactions.setHeld(host.player, hammer);
		class_2338 a = new class_2338(0, 0, 5), b = new class_2338(2, 0, 5), c = new class_2338(4, 0, 5), d = new class_2338(6, 0, 5);
		host.world.method_8652(a, asphalt(AsphaltBlock.Variant.DEFAULT), 3);
		// The hammer takes a full block to ONE and reports the new height.
		assertEquals(AsphaltBlock.Variant.ONE, use(a).method_11654(AsphaltBlock.VARIANT));
		assertEquals("§7Block changed to height: 1", lastMessage());
		// At FIFTEEN the block goes back into the inventory and the asphalt below becomes full.
		host.world.method_8652(b, asphalt(AsphaltBlock.Variant.FIVE), 3);
		host.world.method_8652(b.method_10084(), asphalt(AsphaltBlock.Variant.FIFTEEN), 3);
		assertTrue(use(b.method_10084()).method_26215());
		assertEquals(AsphaltBlock.Variant.DEFAULT, host.world.method_8320(b).method_11654(AsphaltBlock.VARIANT));
		// The inventory was emptied before this test, so a count of exactly one is the block the
		// hammer gave back.
		assertEquals(1, count(SarosRoadBlocksModModItems.ASPHALT));

		assertEquals("Normal mode (right-click to cycle)", tooltip(hammer));
		host.world.method_8652(c, asphalt(AsphaltBlock.Variant.FOUR), 3);
		// Using the hammer while sneaking stores the clicked block's height, 4, on the hammer
		// stack as a target, and the tooltip then names it along with the block type.
		host.player.method_5660(true);
		use(c);
		host.player.method_5660(false);
		assertEquals("§aTarget height set to: 4", lastMessage());
		assertEquals("Target height: 4 (Asphalt)", tooltip(hammer));
		// In target mode a use sets a block straight to the stored height. Block a jumps from ONE
		// to FOUR, and a sidewalk at DEFAULT also becomes FOUR, so the target carries across block
		// types.
		assertEquals(AsphaltBlock.Variant.FOUR, use(a).method_11654(AsphaltBlock.VARIANT));
		host.world.method_8652(d, sidewalk(SidewalkBlock.Variant.DEFAULT), 3);
		assertEquals(SidewalkBlock.Variant.FOUR, use(d).method_11654(SidewalkBlock.VARIANT));

		host.player.method_5660(true);
		// A sneaking use in the main hand without a block clears the target. The next use then
		// lowers the sidewalk one step, from FOUR to FIVE, as in normal mode.
		Interactions.useItem(host.player, class_1268.field_5808);
		host.player.method_5660(false);
		assertEquals("§aHeight level reset to normal mode", lastMessage());
		assertEquals("Normal mode (right-click to cycle)", tooltip(hammer));
		assertEquals(SidewalkBlock.Variant.FIVE, use(d).method_11654(SidewalkBlock.VARIANT));

		// With no room in the inventory the returned block is dropped, not lost.
		for (int i = 0; i < 36; i++)
			if (i != host.player.method_31548().method_67532())
				host.player.method_31548().method_5447(i, new class_1799(SarosRoadBlocksModModItems.HAMMER));
		// Every slot except the selected one now holds a hammer, so the asphalt the hammer gives
		// back has no room and must show up in the world's drop list.
		host.world.method_8652(b.method_10084(), asphalt(AsphaltBlock.Variant.FIFTEEN), 3);
		assertTrue(use(b.method_10084()).method_26215());
		assertEquals("[1 saros_road_blocks_mod:asphalt]", host.world.standinDrops.toString());
	}

	/** The tooltip line the hammer adds, as the game asks the item for it. */
	static String tooltip(class_1799 stack) {
		List<String> lines = new ArrayList<>();
		// Every argument except the stack and the line consumer is passed as null, and each line
		// the item appends is collected in order.
		stack.method_7909().method_67187(stack, null, null, text -> lines.add(text.getString()), null);
		return String.join("\n", lines);
	}
}
