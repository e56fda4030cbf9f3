/*
 * Drives the brush through the FabricHost. It opens the mode screen by a sneaking use on asphalt
 * and presses each button, then paints asphalt and checks facing, texture, block entity data and
 * the stroke sound with its config switch. It also covers rotate and remove, and the results for
 * missing permission, a non-asphalt block and an unknown mode. One host with brush debug on and
 * default asphalt at ROAD serves all tests. The helpers hold a brush, use it on a block's top
 * while asserting the result, and read the newest message.
 */
package de.zaltatia.sarosroadblocksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosroadblocksmod.block.AsphaltBlock;
import de.zaltatia.sarosroadblocksmod.block.entity.RoadBlockEntity;
import de.zaltatia.sarosroadblocksmod.client.gui.GUIScreen;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModBlocks;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModItems;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModSounds;
import de.zaltatia.sarosroadblocksmod.util.NbtUtil;
import de.zaltatia.sarosroadblocksmod.world.inventory.GUIMenu;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import standin.FabricHost;
import standin.Interactions;

class BrushTest {
	@TempDir
	static Path gameDir;
	static FabricHost host;
	/**
	 * This is the asphalt that every GUI-button case paints over in turn.
	 */
	static final class_2338 ROAD = new class_2338(3, 0, 3);

	@BeforeAll
	static void start() throws Exception {
		host = FabricHost.start(gameDir);
		// Besides switching brush debug on, the command saves the config file that the sound test
		// edits later.
		host.runCommand("roads debug brush on");
		host.world.method_8652(ROAD, SarosRoadBlocksModModBlocks.ASPHALT.method_9564(), 3);
	}

	static class_1799 brush(String modi) {
		class_1799 brush = new class_1799(SarosRoadBlocksModModItems.BRUSH);
		// A null mode leaves the stack without any "modi" entry.
		if (modi != null)
			NbtUtil.putString(brush, "modi", modi);
		Interactions.setHeld(host.player, brush);
		// Callers read the mode back through this returned stack, so it has to be the very stack
		// in hand.
		return brush;
	}

	static class_2680 paint(class_2338 pos, class_1269 expected) {
		assertEquals(expected, Interactions.useOnBlock(host.player, pos, class_2350.field_11036));
		return host.world.method_8320(pos);
	}

	@ParameterizedTest
	@CsvSource({"button_rotate, rotate", "button_remove, remove", "grid:road_block_linie, straight", "grid:road_block_linie1, corner",
			"grid:d, corner_straight", "grid:road_block_linie_cross, cross", "grid:23, tt", "grid:24, tf", "grid:26, ts", "grid:27, tse",
			"grid:28, te", "grid:29, nt", "grid:30, thirty", "grid:108, ohae", "grid:110, ohat", "grid:2, two", "grid:tt0, tta",
			"grid:tt1, tts", "grid:tt2, ttd", "grid:tt3, ttf", "grid:tt4, ttg", "grid:tt5, tth", "grid:tt6, ttj", "grid:tt7, ttk",
			"grid:arrow, arrow", "grid:road_block_linie_cross_yellow, road_block_linie_cross_yellow",
			"grid:road_block_linie_ecke_yellow, road_block_linie_ecke_yellow",
			"grid:road_block_linie_grad_eck_yellow, road_block_linie_grad_eck_yellow",
			"grid:road_block_linie_yellow, road_block_linie_yellow", "grid:ecke_white, ecke_white"})
	void eachGuiButtonSetsItsModeOnTheHeldBrush(String button, String modi) {
		// A brush without a mode ensures any mode found afterwards came from the button.
		class_1799 brush = brush(null);
		host.player.method_5660(true);
		Interactions.useOnBlock(host.player, ROAD, class_2350.field_11036);
		host.player.method_5660(false);
		GUIScreen screen = assertInstanceOf(GUIScreen.class, class_310.method_1551().field_1755);
		screen.method_47413(new class_332(), 0, 0, 0);
		GUIMenu menu = screen.method_17577();
		// The menu records the player's block position as its x, y and z.
		assertEquals(host.player.method_24515(), new class_2338(menu.x, menu.y, menu.z));
		// All 28 items fit in the eight rows, so scrolling down hides none.
		screen.method_25401(0, 0, 0, -1);

		// Buttons are found in GUIMenu's shared guistate map under "button:" plus the CSV name.
		// They must also be among the screen's widgets.
		class_4185 widget = (class_4185) GUIMenu.guistate.get("button:" + button);
		assertTrue(screen.standinWidgets().contains(widget));
		widget.method_25306();
		// orElse(null) turns a missing mode into a plain mismatch against the expected string.
		assertEquals(modi, brush.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461().method_10558("modi").orElse(null));
		// The press closes both the client screen and the player's open menu.
		assertNull(class_310.method_1551().field_1755);
		assertNull(host.player.field_7512);
		// Rotate and remove are not textures. The other 28 modes are painted, and the texture
		// variant must serialise to the same string.
		if (!modi.equals("rotate") && !modi.equals("remove"))
			assertEquals(modi, paint(ROAD, class_1269.field_5812).method_11654(AsphaltBlock.TEXTURE_VARIANT).method_15434());
	}

	@Test
	void paintingFacesThePlayerSoundsAndRotateAndRemoveWork() throws Exception {
		class_2338 pos = new class_2338(5, 0, 3);
		host.world.method_8652(pos, SarosRoadBlocksModModBlocks.ASPHALT.method_9564(), 3);
		// The painted asphalt takes the look direction, west, whereas placed blocks face the
		// player.
		host.player.method_36456(90); // looking west
		brush("arrow");
		// Sounds are counted first, so the first new entry must be the stroke sound.
		int sounds = host.world.standinSounds.size();
		class_2680 state = paint(pos, class_1269.field_5812);
		assertEquals(AsphaltBlock.TextureVariant.ARROW, state.method_11654(AsphaltBlock.TEXTURE_VARIANT));
		assertEquals(class_2350.field_11039, state.method_11654(AsphaltBlock.FACING));
		RoadBlockEntity entity = (RoadBlockEntity) host.world.method_8321(pos);
		assertEquals("arrow", entity.getTextureId());
		// The saved NBT of the block entity carries the same id under TextureId.
		assertEquals("arrow", entity.method_38244(null).method_10558("TextureId").orElse(null));
		assertEquals(SarosRoadBlocksModModSounds.STREICHEN, host.world.standinSounds.get(sounds));

		Path config = gameDir.resolve("config/saros_road_blocks_mod.json");
		String on = Files.readString(config);
		// The raw text is edited, relying on the compact "sounds":true spelling the config is
		// saved with. No reload runs before the next paint.
		Files.writeString(config, on.replace("\"sounds\":true", "\"sounds\":false"));
		sounds = host.world.standinSounds.size();
		brush("tt");
		assertEquals(AsphaltBlock.TextureVariant.TT, paint(pos, class_1269.field_5812).method_11654(AsphaltBlock.TEXTURE_VARIANT));
		assertEquals(sounds, host.world.standinSounds.size());
		// Putting the original text back lets later paints play sounds again.
		Files.writeString(config, on);

		// Rotate turns the block from west to north and keeps the TT texture.
		brush("rotate");
		state = paint(pos, class_1269.field_5812);
		assertEquals(class_2350.field_11043, state.method_11654(AsphaltBlock.FACING));
		assertEquals(AsphaltBlock.TextureVariant.TT, state.method_11654(AsphaltBlock.TEXTURE_VARIANT));
		// Remove resets the texture to DEFAULT, and the block entity fetched earlier now reports
		// "default".
		brush("remove");
		assertEquals(AsphaltBlock.TextureVariant.DEFAULT, paint(pos, class_1269.field_5812).method_11654(AsphaltBlock.TEXTURE_VARIANT));
		assertEquals("default", entity.getTextureId());
	}

	@Test
	void noPermissionWrongBlockAndUnknownModeGiveTheirResults() {
		class_2338 pos = new class_2338(7, 0, 3);
		host.world.method_8652(pos, SarosRoadBlocksModModBlocks.ASPHALT.method_9564(), 3);
		brush("tt");
		// Spawn protection of 16 with permission level 0 makes the paint fail here, leaving the
		// texture at DEFAULT.
		host.server.standinSpawnProtection = 16;
		host.player.standinPermissionLevel = 0;
		try {
			assertEquals(AsphaltBlock.TextureVariant.DEFAULT, paint(pos, class_1269.field_5814).method_11654(AsphaltBlock.TEXTURE_VARIANT));
		} finally {
			host.server.standinSpawnProtection = 0;
			host.player.standinPermissionLevel = 4;
		}
		assertEquals("message.saros_road_blocks_mod.brush.no_permission", lastMessage());

		class_2338 stone = new class_2338(9, 0, 3);
		host.world.method_8652(stone, class_2246.field_10340.method_9564(), 3);
		// Stone gives pass, not fail, and a not_asphalt message.
		paint(stone, class_1269.field_5811);
		assertEquals("message.saros_road_blocks_mod.brush.not_asphalt", lastMessage());

		brush("zebra");
		// An unknown mode also passes, leaves the asphalt unpainted and reports invalid_mode.
		assertEquals(AsphaltBlock.TextureVariant.DEFAULT, paint(pos, class_1269.field_5811).method_11654(AsphaltBlock.TEXTURE_VARIANT));
		assertEquals("message.saros_road_blocks_mod.brush.invalid_mode", lastMessage());
	}

	static String lastMessage() {
		// If no message was recorded, get(-1) throws.
		return host.player.standinMessages.get(host.player.standinMessages.size() - 1);
	}
}
