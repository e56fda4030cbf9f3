/*
 * Sets up a temporary game directory with a config that has debug set to true and three pack
 * manifests: one valid, one without an id and one that does not parse. It then copies standard
 * error into a buffer and starts the mod once for the whole class. Each test reads PackManager's
 * pack lists, runs commands through the shared host, or searches the captured log text. The buffer
 * is never cleared, so a test that needs only its own output records the buffer size first and
 * reads from that point on.
 */
package de.zaltatia.sarosroadsignsmod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosroadsignsmod.packs.PackDefinition;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.packs.SignDefinition;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.FabricHost;

/** Sign packs on disk, the pack commands and the pack sync, with debug logging switched on in the config. */
class PacksTest {
	@TempDir
	static Path gameDir;
	static Path packs;
	static FabricHost host;
	static final ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeAll
	static void start() throws Exception {
		write(gameDir.resolve("config/saro\u00b4s_road_signs_mod.json"), "{\"debug\": true}");
		packs = gameDir.resolve("saros_road_signs_mod/packs");
		// This is the only fully valid manifest written here. It holds one sign with shape ROUND,
		// a texture and text_size 2, and the first test reads each of these back.
		write(packs.resolve("road/pack.json"), "{\"id\": \"road\", \"name\": \"Road\", \"signs\": "
				+ "[{\"id\": \"stop\", \"shape\": \"ROUND\", \"texture\": \"stop.png\", \"text_size\": 2}]}");
		// Valid JSON but with no id, so the loader must skip it. The tests recognise it only by
		// its folder name.
		write(packs.resolve("no_id/pack.json"), "{\"name\": \"Nameless\", \"signs\": []}");
		// Truncated JSON: the signs array is never closed. The first test expects this pack to be
		// skipped and a "Failed to parse pack broken" line to be logged.
		write(packs.resolve("broken/pack.json"), "{\"id\": \"broken\", \"signs\": [");
		// The original stream is kept so every byte still reaches the console while a copy goes
		// into log. This must happen before start, or the startup messages would not be captured.
		PrintStream err = System.err;
		System.setErr(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				err.write(b);
				log.write(b);
			}
		}, true));
		// A single host serves all tests, so pack folders, loaded packs and the log carry over
		// from one test to the next.
		host = FabricHost.start(gameDir);
	}

	static void write(Path file, String text) throws Exception {
		Files.createDirectories(file.getParent());
		Files.writeString(file, text);
	}

	/**
	 * Duplicate ids collapse into one entry and order is lost, so the tests only check which ids
	 * are present.
	 */
	static Set<String> ids(List<PackDefinition> list) {
		return list.stream().map(p -> p.id).collect(Collectors.toSet());
	}

	/**
	 * Decodes the whole buffer as UTF-8 on every call, including output from earlier tests.
	 */
	static String log() {
		return log.toString(StandardCharsets.UTF_8);
	}

	@Test
	void startScansPackFoldersAndSkipsManifestsWithoutIdOrThatDoNotParse() {
		List<PackDefinition> loaded = PackManager.getPacks();
		// "example" is not written by start(), so it must come from the mod's own startup. The
		// message argument prints the loaded ids if the check fails.
		assertTrue(ids(loaded).containsAll(Set.of("road", "example")), ids(loaded).toString());
		// The check uses folder names because neither bad manifest gives a usable id.
		assertFalse(loaded.stream().anyMatch(p -> p.folder.getName().equals("no_id") || p.folder.getName().equals("broken")));
		PackDefinition road = loaded.stream().filter(p -> p.id.equals("road")).findFirst().orElseThrow();
		assertEquals(packs.resolve("road").toFile(), road.folder);
		SignDefinition stop = road.signs.get(0);
		assertEquals(SignDefinition.Shape.ROUND, stop.shape);
		assertEquals("stop.png", stop.texture);
		// The JSON integer 2 must come back as the float 2f.
		assertEquals(2f, stop.text_size);
		assertTrue(log().contains("[SRS] Failed to parse pack broken"), log());
	}

	@Test
	void genExampleWritesTheBundledTemplateAndReportsWhere() throws Exception {
		Path example = packs.resolve("example_pack");
		// Walked paths are sorted in reverse so children are deleted before their folders.
		// Files.walk fails on a missing path, so this relies on example_pack already existing.
		try (var files = Files.walk(example)) {
			files.sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
		}
		// The reply names the packs folder, not the example_pack folder inside it.
		assertEquals(List.of("Example pack generated at " + packs.toAbsolutePath()), host.runCommand("srs_packs gen-example"));

		try (InputStream template = PackManager.class.getResourceAsStream("/pack_templates/example_pack/pack.json")) {
			// Byte-for-byte equality with the bundled resource means the template is copied
			// unchanged.
			assertArrayEquals(template.readAllBytes(), Files.readAllBytes(example.resolve("pack.json")));
		}
		// The generated pack must show up in getPacks right after the command, with no reload
		// command in between.
		PackDefinition def = PackManager.getPacks().stream().filter(p -> p.id.equals("example")).findFirst().orElseThrow();
		assertFalse(def.signs.isEmpty());
		// ImageIO.read returns null for data it cannot decode, so every sign texture in the
		// template must be a readable image.
		for (SignDefinition sign : def.signs)
			assertNotNull(ImageIO.read(example.resolve(sign.texture).toFile()), sign.texture);
	}

	@Test
	void reloadCommandNeedsLevelTwoReloadsAndTellsTheClient() throws Exception {
		// Written after startup, so "late" can only appear through a rescan.
		write(packs.resolve("late/pack.json"), "{\"id\": \"late\", \"signs\": []}");
		// At level 1 the command must neither give the reload message nor load "late".
		host.player.standinPermissionLevel = 1;
		assertFalse(host.runCommand(host.player, "saros_roadsigns reload").contains("[SRS] Packs reloaded."));
		assertFalse(ids(PackManager.getPacks()).contains("late"));

		// Only the output logged after this point is searched for the reload's messages.
		int before = log.size();
		host.player.standinPermissionLevel = 2;
		assertEquals(List.of("[SRS] Packs reloaded."), host.runCommand(host.player, "saros_roadsigns reload"));
		assertTrue(ids(PackManager.getPacks()).contains("late"));
		String logged = log().substring(before);
		assertTrue(logged.contains("[SRS][DynTex] Texture cache cleared") && logged.contains("[SRS] Client pack rescan complete"), logged);
	}

	@Test
	void joiningPlayerGetsTheServersPackList() {
		// Two packs matches road and example, the valid packs present at startup. The sync must be
		// both sent and received.
		assertTrue(log().contains("[SRS] Sending pack sync to Player (2 packs)"), log());
		assertTrue(log().contains("[SRS] Received pack sync: 2 packs"), log());
		// An exact set, so any extra or missing id fails the check.
		assertEquals(Set.of("road", "example"), ids(PackManager.getServerAuthorizedPacksOrLocalIfNone()));
	}
}
