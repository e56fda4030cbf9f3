/*
 * Starts a fresh host in its own temporary directory and checks that the registration line lists a
 * sign block and both commands. It also checks that startup created the config file and the
 * example pack folder, and that both pack commands give their replies.
 */
package de.zaltatia.sarosroadsignsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.FabricHost;

class StartTest {
	@TempDir
	static Path gameDir;

	@Test
	void startsAndRunsThePackCommands() throws Exception {
		FabricHost host = FabricHost.start(gameDir);
		// host.registered is keyed by mod id; the value is a single line that the next assertion
		// searches.
		String line = host.registered.get("saros_road_signs_mod");
		assertTrue(line.contains("schild_30") && line.contains("commands [srs_packs, saros_roadsigns]"), line);
		assertTrue(Files.isRegularFile(gameDir.resolve("config/saro\u00b4s_road_signs_mod.json")));
		assertTrue(Files.isDirectory(gameDir.resolve("saros_road_signs_mod/packs/example_pack")));

		Path packs = gameDir.resolve("saros_road_signs_mod/packs").toAbsolutePath();
		assertEquals(List.of("Example pack generated at " + packs), host.runCommand("srs_packs gen-example"));
		assertEquals(List.of("[SRS] Packs reloaded."), host.runCommand("saros_roadsigns reload"));
	}
}
