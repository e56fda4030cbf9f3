/*
 * MENUS describes each menu's buttons as one space-separated string. An entry's position is the
 * button's index among the screen's LegacyImageButton widgets, and an entry starting with ">"
 * opens the named menu instead of setting a sign. families builds, for each menu, the blocks that
 * open it; buttons gives one case per entry. Every test places a sign at the shared POS, uses it
 * with the shared host's player, and then checks both the player's open menu and the client's
 * current screen. The config test moves the config file away and puts it back in a finally block
 * so the shared directory stays intact.
 */
package de.zaltatia.sarosroadsignsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosroadsignsmod.client.gui.components.LegacyImageButton;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_4185;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import standin.FabricHost;
import standin.Interactions;

class SignMenusTest {
	/** Per menu, what each of its image buttons gives, in button id order: a block id, or ">" and the menu it opens. */
	static final Map<String, String> MENUS = new LinkedHashMap<>();
	/** Signs that open a menu but no button of it sets. */
	static final Map<String, String> MORE_SIGNS = Map.of("schild_umgedreht_gui", "schildkreisel");
	/** The signs whose procedure plays the anvil sound instead of steichen. */
	static final Set<String> ANVIL = Set.of("schlid_blank", "ecken", "schild_4_eck", "schild_umgedreht");

	static {
		// Indexes start at 0: button 1 sets schild_30, and button 28 opens schilder_menu_gui_rund.
		MENUS.put("schilder_menu_gui", "schlid_blank schild_30 schild_50 schild_70 schild_80 schild_100 schild_30e schild_50e"
				+ " schild_70e schild_100e schildu schildue fahrradv schilde fussverbot wendenv schildverbot schildverbote schildv"
				+ " schildav schildfahrradweg schilf_fahrradwege rechtskurv links_kurv gradlinks gradrechts rechtslinks gehweg"
				+ " >schilder_menu_gui_rund kreisverkehr_schild");
		MENUS.put("schilder_menu_gui_rund", "ecken warn_schild schild_zebra schild_bau >schilder_menu_gui schildice flugzeutwarn"
				+ " wind linkskurveschwer rechtskurveschwer see schildlinks schildrechts schildmitte schildam schild_stau schuld_fus"
				+ " schildrad schildzug schildschleu schildwild schlid_huckel >schild_umgedreht_gui schildzweipfeil");
		// The first entry opens another menu, so the family of this menu starts with
		// schild_umgedreht.
		MENUS.put("schild_umgedreht_gui", ">schilder_menu_gui_rund schild_umgedreht schildvor vor_fahrt stopp_schild >schild_4eck_g_ui");
		// Button 2 here is schild_autobahne, which the config test presses.
		MENUS.put("schild_4eck_g_ui", "schild_4_eck schild_autobahn schild_autobahne schild_30_zone >schild_umgedreht_gui"
				+ " schild_30_zonee schild_park schild_rechtsp schild_linksp schild_warn_1 schild_warn_2 schild_sos schildbp schildhotel"
				+ " schild_hub kh taxi kamping feuerlo resturant schild_sackgasse schild_tunnel zebra spiel spiele schildpp"
				+ " stadteingang stadtausgang schildpfeilone");
	}

	@TempDir
	static Path gameDir;
	static FabricHost host;
	static final class_2338 POS = new class_2338(3, 1, 3);

	@BeforeAll
	static void start() throws Exception {
		// One host for every test, so each test closes what it opens before the next one runs.
		host = FabricHost.start(gameDir);
	}

	/** Per menu, the sign blocks whose use opens it. */
	static Stream<Arguments> families() {
		return MENUS.entrySet().stream().map(e -> {
			// The list is copied so MORE_SIGNS can be appended. Order is kept, so the first
			// element is the first non-">" entry, which the button test uses to open the menu.
			List<String> blocks = new ArrayList<>(Arrays.stream(e.getValue().split(" ")).filter(b -> !b.startsWith(">")).toList());
			if (MORE_SIGNS.containsKey(e.getKey()))
				blocks.add(MORE_SIGNS.get(e.getKey()));
			return Arguments.of(e.getKey(), blocks);
		});
	}

	static Stream<Arguments> buttons() {
		return MENUS.entrySet().stream().flatMap(e -> {
			String[] results = e.getValue().split(" ");
			// i is the button's index, as press expects it.
			return IntStream.range(0, results.length).mapToObj(i -> Arguments.of(e.getKey(), i, results[i]));
		});
	}

	static class_2248 block(String id) {
		return class_7923.field_41175.method_63535(class_2960.method_60655("saros_road_signs_mod", id));
	}

	static String menuId(class_1703 menu) {
		// The path of the menu type's registry id, compared with the keys of MENUS.
		return class_7923.field_41187.method_10221(menu.method_17358()).method_12832();
	}

	static class_2338 menuPos(class_1703 menu) throws ReflectiveOperationException {
		// Reads public int fields x, y and z by reflection; a menu class without them throws.
		return new class_2338(menu.getClass().getField("x").getInt(menu), menu.getClass().getField("y").getInt(menu), menu.getClass().getField("z").getInt(menu));
	}

	/** Puts the sign at POS, facing east and holding water, and right-clicks it with what the player holds. */
	static class_437 useSign(String id, class_1799 held) {
		// The sign is set directly rather than placed by the player, so it always starts facing
		// east and holding water.
		class_2680 sign = block(id).method_9564().method_11657(class_2383.field_11177, class_2350.field_11034).method_11657(class_2741.field_12508, true);
		host.world.method_8652(POS, sign, 3);
		Interactions.setHeld(host.player, held);
		Interactions.useOnBlock(host.player, POS, class_2350.field_11036);
		// Returns whatever screen the client now shows, which is null when nothing opened.
		return class_310.method_1551().field_1755;
	}

	static class_437 useWithBrush(String id) {
		return useSign(id, new class_1799(SarosRoadSignsModModItems.PAINT_BRUSH));
	}

	static void assertMenuOpen(String menu) throws ReflectiveOperationException {
		// The player's menu and the screen's menu must both be this menu at POS.
		assertEquals(menu, menuId(host.player.field_7512));
		assertEquals(POS, menuPos(host.player.field_7512));
		class_465<?> screen = assertInstanceOf(class_465.class, class_310.method_1551().field_1755);
		assertEquals(menu, menuId(screen.method_17577()));
		assertEquals(POS, menuPos(screen.method_17577()));
	}

	static void press(class_437 screen, int button) {
		// Only LegacyImageButton widgets are counted, so other widgets never shift button indexes.
		List<?> images = screen.standinWidgets().stream().filter(LegacyImageButton.class::isInstance).toList();
		((class_4185) images.get(button)).method_25306();
	}

	@ParameterizedTest(name = "{0}")
	@MethodSource("families")
	void usingASignWithTheBrushOpensItsMenuAtItsPosition(String menu, List<String> blocks) throws Exception {
		for (String id : blocks) {
			useWithBrush(id);
			assertMenuOpen(menu);
			// One render pass makes drawing errors fail the test.
			class_310.method_1551().field_1755.method_47413(new class_332(), 0, 0, 0);
			// Closed before the next block is used.
			host.player.method_7346();
		}
	}

	@ParameterizedTest(name = "{0} button {1}: {2}")
	@MethodSource("buttons")
	void pressingAButtonSetsItsSignOrOpensItsMenu(String menu, int button, String result) throws Exception {
		// Picks the first block of this menu's family as the sign that opens it.
		String sign = families().filter(a -> a.get()[0].equals(menu)).map(a -> ((List<?>) a.get()[1]).get(0).toString()).findFirst().orElseThrow();
		class_437 screen = useWithBrush(sign);
		// Cleared so only sounds caused by the press are compared.
		host.world.standinSounds.clear();
		press(screen, button);
		if (result.startsWith(">")) {
			assertMenuOpen(result.substring(1));
			// A button that opens a menu leaves the sign at POS unchanged.
			assertTrue(host.world.method_8320(POS).method_27852(block(sign)));
			host.player.method_7346();
			return;
		}
		class_2680 state = host.world.method_8320(POS);
		assertTrue(state.method_27852(block(result)), state.toString());
		// The new sign keeps the old east facing and the water property.
		assertEquals(class_2350.field_11034, state.method_11654(class_2383.field_11177));
		assertTrue(state.method_11654(class_2741.field_12508));
		// Setting a sign closes both the menu and the screen.
		assertNull(host.player.field_7512);
		assertNull(class_310.method_1551().field_1755);
		// Exactly one sound: the anvil sound for ANVIL entries, otherwise steichen.
		String sound = ANVIL.contains(result) ? "minecraft:block.anvil.use" : "saros_road_signs_mod:steichen";
		assertEquals(List.of(sound), host.world.standinSounds.stream().map(s -> s.standinId().toString()).toList());
	}

	@Test
	void withoutTheConfigFileAButtonStillSetsItsSignButPlaysNoSound() throws Exception {
		Path config = gameDir.resolve("config/saro\u00b4s_road_signs_mod.json"), away = gameDir.resolve("config.json");
		// Moved aside and moved back in finally, because later tests share the directory.
		Files.move(config, away);
		try {
			class_437 screen = useWithBrush("schild_4_eck");
			host.world.standinSounds.clear();
			press(screen, 2);
			assertTrue(host.world.method_8320(POS).method_27852(block("schild_autobahne")));
			// The sign is still set, but no sound at all is recorded.
			assertEquals(List.of(), host.world.standinSounds);
		} finally {
			Files.move(away, config);
		}
	}

	@Test
	void withoutTheBrushNoMenuOpensAndAButtonOnAGoneSignPlacesNothing() {
		// Using the sign with an empty hand opens neither a screen nor a menu.
		assertNull(useSign("schild_30", class_1799.field_8037));
		assertNull(host.player.field_7512);

		class_437 screen = useWithBrush("schild_30");
		// The sign is removed after its menu opened, so pressing button 1, which would set
		// schild_30, must leave POS as air and close everything.
		host.world.method_8652(POS, class_2246.field_10124.method_9564(), 3);
		press(screen, 1);
		assertTrue(host.world.method_22347(POS));
		assertNull(host.player.field_7512);
		assertNull(class_310.method_1551().field_1755);
	}
}
