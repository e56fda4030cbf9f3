/*
 * Drives one running host through the custom sign's path. The paint brush opens a selection
 * screen, and choosing a pack card and then a sign places a CUSTOM_SIGN. A text-enabled sign opens
 * an editor whose text and colour are saved, reach the client and survive a reload. The renderer
 * turns the sign into a block model plus a textured quad. One host and world serve every test, so
 * each test uses its own block position. emptyHandNoScreen resets the held item and the open
 * screen between tests.
 */
package de.zaltatia.sarosroadsignsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosroadsignsmod.block.CustomSignBlock;
import de.zaltatia.sarosroadsignsmod.block.Schild4EckBlock;
import de.zaltatia.sarosroadsignsmod.block.entity.CustomSignBlockEntity;
import de.zaltatia.sarosroadsignsmod.client.gui.ColorPickerScreen;
import de.zaltatia.sarosroadsignsmod.client.gui.CustomSignSelectionScreen;
import de.zaltatia.sarosroadsignsmod.client.gui.SelectedSignState;
import de.zaltatia.sarosroadsignsmod.client.gui.SignTextEditScreen;
import de.zaltatia.sarosroadsignsmod.client.gui.components.ModernButton;
import de.zaltatia.sarosroadsignsmod.client.render.CustomSignRenderState;
import de.zaltatia.sarosroadsignsmod.custom.CustomBlockEntities;
import de.zaltatia.sarosroadsignsmod.custom.CustomBlocks;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModItems;
import de.zaltatia.sarosroadsignsmod.network.payloads.CustomSignPlacePayload;
import de.zaltatia.sarosroadsignsmod.packs.PackDefinition;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.server.SelectedSignServerState;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.class_1043;
import net.minecraft.class_11368;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5455;
import net.minecraft.class_5616;
import net.minecraft.class_746;
import net.minecraft.class_827;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import standin.FabricHost;
import standin.Interactions;

/** The custom sign: choosing it in the selection screen, editing its text, and drawing it. */
class CustomSignTest {
	/**
	 * Static, so it is shared by all tests. start writes the pack here and the host runs on it.
	 */
	@TempDir
	static Path gameDir;
	static FabricHost host;
	/**
	 * Screens opened during the tests are read from this client through screen().
	 */
	static final class_310 client = class_310.method_1551();

	@BeforeAll
	static void start() throws Exception {
		// "notice" is a rectangle with text enabled, and "plain" is round with no text flag. The
		// text test relies on that difference, and both signs point at notice.png.
		Path pack = gameDir.resolve("saros_road_signs_mod/packs/test");
		Files.createDirectories(pack);
		Files.writeString(pack.resolve("pack.json"), "{\"id\": \"test\", \"name\": \"Test\", \"signs\": ["
				+ "{\"id\": \"notice\", \"displayName\": \"Notice\", \"shape\": \"RECTANGLE\", \"texture\": \"notice.png\", \"text_enabled\": true},"
				+ "{\"id\": \"plain\", \"displayName\": \"Plain\", \"shape\": \"ROUND\", \"texture\": \"notice.png\"}]}");
		// The pixels set here are the ones the renderer test later reads back from the loaded
		// texture at (0,0) and (1,0).
		BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, 0xFFFF0000);
		image.setRGB(1, 0, 0xFF0000FF);
		ImageIO.write(image, "png", pack.resolve("notice.png").toFile());
		host = FabricHost.start(gameDir);
	}

	@BeforeEach
	void emptyHandNoScreen() {
		// Without this reset, a screen left open by one test would break another's
		// assertNull(screen()), and the brush from the selection test would stay in hand.
		Interactions.setHeld(host.player, class_1799.field_8037);
		client.method_1507(null);
	}

	static class_437 screen() {
		return client.field_1755;
	}

	/**
	 * Clicks the first button whose label text equals label exactly. A missing button fails the
	 * test with an AssertionError naming the label.
	 */
	static void press(String label) {
		screen().standinWidgets().stream().filter(w -> w instanceof class_4185 && w.method_25369().getString().equals(label))
				.map(w -> (class_4185) w).findFirst().orElseThrow(() -> new AssertionError("no button " + label)).method_25306();
	}

	/**
	 * Places a CUSTOM_SIGN with the given facing and points it at the "test" pack. The cast
	 * assumes the placement created a CustomSignBlockEntity.
	 */
	static CustomSignBlockEntity sign(class_2338 pos, class_2350 facing, String signId) {
		host.world.method_8652(pos, CustomBlocks.CUSTOM_SIGN.method_9564().method_11657(CustomSignBlock.FACING, facing), 3);
		CustomSignBlockEntity be = (CustomSignBlockEntity) host.world.method_8321(pos);
		be.set("test", signId);
		return be;
	}

	@ParameterizedTest(name = "from the round sign menu: {0}")
	@ValueSource(booleans = {false, true})
	void paintBrushOpensTheSelectionAndTheChosenSignIsPlaced(boolean roundMenu) {
		// The two runs use different positions because the world is shared across tests.
		class_2338 pos = roundMenu ? new class_2338(0, 1, 2) : new class_2338(2, 1, 0);
		// With roundMenu, the brush is used on KREISVERKEHR_SCHILD and "Custom Signpacks" must be
		// pressed first. Otherwise, the brush on an existing CUSTOM_SIGN opens the selection
		// directly.
		class_2680 old = roundMenu ? SarosRoadSignsModModBlocks.KREISVERKEHR_SCHILD.method_9564() : CustomBlocks.CUSTOM_SIGN.method_9564();
		host.world.method_8652(pos, old.method_11657(CustomSignBlock.FACING, class_2350.field_11034), 3);
		Interactions.setHeld(host.player, new class_1799(SarosRoadSignsModModItems.PAINT_BRUSH));
		Interactions.useOnBlock(host.player, pos, class_2350.field_11036);
		if (roundMenu)
			press("Custom Signpacks");
		assertInstanceOf(CustomSignSelectionScreen.class, screen());

		List<PackDefinition> shown = PackManager.getServerAuthorizedPacksOrLocalIfNone();
		// The position of the "test" pack in this list is used as an index among the ModernButton
		// widgets. This assumes the cards appear in the same order as the list.
		int card = shown.indexOf(shown.stream().filter(p -> p.id.equals("test")).findFirst().orElseThrow());
		((class_4185) screen().standinWidgets().stream().filter(w -> w instanceof ModernButton).toList().get(card)).method_25306();
		press("Notice");

		// The replacement must keep the field_11034 facing of the block it replaced.
		class_2680 placed = host.world.method_8320(pos);
		assertEquals(CustomBlocks.CUSTOM_SIGN, placed.method_26204());
		assertEquals(class_2350.field_11034, placed.method_11654(CustomSignBlock.FACING));
		CustomSignBlockEntity be = (CustomSignBlockEntity) host.world.method_8321(pos);
		assertEquals("test/notice", be.getPackId() + "/" + be.getSignId());
		// Both the client-side selection and the server's per-player record, keyed by method_5667,
		// must hold the choice.
		assertEquals("test/notice", SelectedSignState.getPackId() + "/" + SelectedSignState.getSignId());
		assertEquals("notice", SelectedSignServerState.getSign(host.player.method_5667()));
	}

	@Test
	void placingWithNoSignSelectedPlacesNothing() {
		// A fresh player has never chosen a sign, so the server has nothing to place for them.
		class_3222 newcomer = Interactions.join(host.server, "Newcomer");
		class_746 before = client.field_1724;
		// The payload is sent as the newcomer by swapping field_1724. The finally block restores
		// it so later tests still act as host.player.
		client.field_1724 = newcomer.standinClient;
		try {
			CustomSignPlacePayload.sendToServer(new class_2338(1, 1, 1));
		} finally {
			client.field_1724 = before;
		}
		assertTrue(host.world.method_8320(new class_2338(1, 1, 1)).method_26215());
	}

	@Test
	void textOfATextSignIsEditedSavedAndHandedToTheClient() {
		class_2338 pos = new class_2338(1, 1, 2);
		CustomSignBlockEntity be = sign(pos, class_2350.field_11043, "plain");
		Interactions.useOnBlock(host.player, pos, class_2350.field_11036);
		assertNull(screen(), "a sign without text opens no editor");

		// Switching the same entity to notice enables text, so the same use now opens the editor.
		be.set("test", "notice");
		Interactions.useOnBlock(host.player, pos, class_2350.field_11036);
		assertInstanceOf(SignTextEditScreen.class, screen());
		screen().standinWidgets().stream().filter(w -> w instanceof class_342).map(w -> (class_342) w).findFirst().orElseThrow()
				.method_1852("Slow down");
		press("Color");
		// Once the picker is open, its third widget is pressed, choosing the colour the later
		// assertions expect, 0xFFAA0000.
		assertInstanceOf(ColorPickerScreen.class, screen());
		((class_4185) screen().standinWidgets().get(2)).method_25306();
		screen().method_47413(new class_332(), 0, 0, 0);
		press("Set Color");
		// the swatch shows the chosen colour inside its black border
		List<Integer> fills = new ArrayList<>();
		// This class_332 records every fill colour instead of drawing, so the last two fills can
		// be compared.
		screen().method_47413(new class_332() {
			@Override
			public void method_25294(int x1, int y1, int x2, int y2, int color) {
				fills.add(color);
			}
		}, 0, 0, 0);
		assertEquals(List.of(0xFF000000, 0xFFAA0000), fills.subList(fills.size() - 2, fills.size()));
		press("Save");
		assertNull(screen());

		assertEquals("Slow down", be.getText());
		assertEquals(0xFFAA0000, be.getTextColor());
		// The client world must hold a block entity equal to the server one once Save is pressed.
		assertEquals(be, host.server.standinClientWorld.method_8321(pos));
		// As a round trip, a fresh entity loaded from be's method_16887 data must come back with
		// all four values.
		CustomSignBlockEntity loaded = new CustomSignBlockEntity(pos, be.method_11010());
		loaded.method_58690(new class_11368(be.method_16887(class_5455.standinInstance)));
		assertEquals(List.of("test", "notice", "Slow down", 0xFFAA0000),
				List.of(loaded.getPackId(), loaded.getSignId(), loaded.getText(), loaded.getTextColor()));
	}

	@Test
	void rendererDrawsTheModelAndTheDecodedTextureOfTheSign() {
		class_2338 pos = new class_2338(3, 1, 3);
		sign(pos, class_2350.field_11035, "notice").setTextAndColor("Hi", 0xFF00AA00);
		// The renderer for CUSTOM_SIGN_BE is built directly and fed the client world's entity
		// rather than the server one.
		class_827<CustomSignBlockEntity, CustomSignRenderState> renderer = class_5616.standinCreate(CustomBlockEntities.CUSTOM_SIGN_BE);
		assertNotNull(renderer);
		CustomSignRenderState state = renderer.method_74335();
		// Uses partial tick 0, the camera at field_1353 and a null last argument; only the copied
		// sign fields are checked.
		renderer.method_74331((CustomSignBlockEntity) host.server.standinClientWorld.method_8321(pos), state, 0f, class_243.field_1353, null);
		assertEquals(List.of("test", "notice", "Hi", 0xFF00AA00), List.of(state.packId, state.signId, state.text, state.textColor));

		List<class_2680> models = new ArrayList<>();
		List<class_2960> textures = new ArrayList<>();
		List<String> corners = new ArrayList<>();
		// Records only the x and y of each vertex; every other vertex call is ignored.
		class_4588 vertices = new class_4588() {
			public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
				corners.add(x + "," + y);
				return this;
			}
			public class_4588 method_1336(int red, int green, int blue, int alpha) { return this; }
			public class_4588 method_22913(float u, float v) { return this; }
			public class_4588 method_22922(int overlay) { return this; }
			public class_4588 method_60803(int light) { return this; }
			public class_4588 method_22914(float x, float y, float z) { return this; }
		};
		// The queue keeps each submitted block model and each custom layer's texture. It runs the
		// custom draw against the recording vertices.
		renderer.method_3569(state, new class_4587(), new class_11659() {
			public void method_73481(class_4587 matrices, class_2680 model, int light, int overlay, int outlineColor) {
				models.add(model);
			}
			public void method_73483(class_4587 matrices, class_1921 layer, Custom custom) {
				textures.add(layer.standinTexture());
				custom.render(matrices.method_23760(), vertices);
			}
		}, new class_12075());

		assertEquals(1, models.size());
		// A rectangle sign draws the SCHILD_4_ECK model facing the same way as the sign.
		assertEquals(SarosRoadSignsModModBlocks.SCHILD_4_ECK, models.get(0).method_26204());
		assertEquals(class_2350.field_11035, models.get(0).method_11654(Schild4EckBlock.FACING));
		// The corners form one unit quad centred on the origin, listed in this order.
		assertEquals(List.of("-0.5,-0.5", "0.5,-0.5", "0.5,0.5", "-0.5,0.5"), corners);
		// The first layer's texture must be a class_1043 holding the PNG's decoded pixels.
		class_1043 texture = (class_1043) client.method_1531().method_4619(textures.get(0));
		assertEquals(List.of(0xFFFF0000, 0xFF0000FF), List.of(texture.method_4525().method_61940(0, 0), texture.method_4525().method_61940(1, 0)));
	}
}
