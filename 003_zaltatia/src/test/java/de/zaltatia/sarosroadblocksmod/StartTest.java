/*
 * Starts the host against a temporary game directory and checks that the mod registered its
 * asphalt block and its roads command. It then runs two roads subcommands and reads the saved JSON
 * config back from disk. Last, it lowers the player's permission level and expects the same
 * command to be refused.
 */
package de.zaltatia.sarosroadblocksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
	void startsAndRunsTheRoadsCommand() throws Exception {
		FabricHost host = FabricHost.start(gameDir);
		String line = host.registered.get("saros_road_blocks_mod");
		assertTrue(line.contains("asphalt") && line.contains("commands [roads]"), line);

		assertEquals(List.of("Config reloaded"), host.runCommand("roads reload"));
		assertEquals(List.of("Brush debug ON"), host.runCommand("roads debug brush on"));
		// The debug toggle must already be written to the JSON file under the config folder, which
		// FabricLoader's getConfigDir builds from the game directory handed to start.
		JsonObject config = JsonParser.parseString(Files.readString(gameDir.resolve("config/saros_road_blocks_mod.json"))).getAsJsonObject();
		assertTrue(config.get("debug_brush").getAsBoolean());

		// Operator level 2 is required.
		host.player.standinPermissionLevel = 0;
		assertTrue(host.runCommand(host.player, "roads reload").get(0).startsWith("ERROR"));
	}
}
