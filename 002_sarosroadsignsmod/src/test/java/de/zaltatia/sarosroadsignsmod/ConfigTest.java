/*
 * Writes a config with debug and example-pack generation both off, plus one hand-made "road" pack,
 * then starts a host on that directory. The gen-example command still answers with its success
 * message, yet no example folder appears. After a reload, only "road" is listed and stderr carries
 * no "[SRS]" line. The config file keeps both false values while gaining the "sounds" and "brush
 * to edit" keys.
 */
package de.zaltatia.sarosroadsignsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.zaltatia.sarosroadsignsmod.packs.PackManager;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.FabricHost;

/** The config file as the mod reads it at start; its values are read once, so this class starts its own host. */
class ConfigTest {
	@TempDir
	static Path gameDir;

	@Test
	void debugOffAndGenerateExamplePackOffAreHonoured() throws Exception {
		Path config = gameDir.resolve("config/saro\u00b4s_road_signs_mod.json");
		Path packs = gameDir.resolve("saros_road_signs_mod/packs");
		Files.createDirectories(config.getParent());
		Files.writeString(config, "{\"debug\": false, \"generateExamplePack\": false}");
		Files.createDirectories(packs.resolve("road"));
		Files.writeString(packs.resolve("road/pack.json"), "{\"id\": \"road\", \"signs\": []}");
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream err = System.err;
		// Every byte written to stderr is copied into log and also passed on to the original
		// stream. Output stays visible while the "[SRS]" check can still read it.
		System.setErr(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				err.write(b);
				log.write(b);
			}
		}, true));

		// Started only after both the config and the pack are on disk.
		FabricHost host = FabricHost.start(gameDir);
		assertEquals(List.of("Example pack generated at " + packs.toAbsolutePath()), host.runCommand("srs_packs gen-example"));
		host.runCommand("saros_roadsigns reload");

		assertFalse(Files.exists(packs.resolve("example_pack")));
		assertEquals(List.of("road"), PackManager.getPacks().stream().map(p -> p.id).toList());
		assertFalse(log.toString(StandardCharsets.UTF_8).contains("[SRS]"), log.toString(StandardCharsets.UTF_8));
		JsonObject kept = JsonParser.parseString(Files.readString(config)).getAsJsonObject();
		assertFalse(kept.get("debug").getAsBoolean() || kept.get("generateExamplePack").getAsBoolean());
		assertTrue(kept.has("sounds") && kept.has("brush to edit"));
	}
}
