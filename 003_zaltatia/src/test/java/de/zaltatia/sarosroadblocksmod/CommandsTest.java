/*
 * Runs the "roads" commands through the FabricHost and checks the JSON config file in the game
 * directory. Each debug switch must give one feedback line and save its key, and the sounds key
 * stays in the file. Reload needs permission level 2, and later saves keep what it read.
 */
package de.zaltatia.sarosroadblocksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.FabricHost;

class CommandsTest {
	@TempDir
	static Path gameDir;
	static FabricHost host;
	static Path config;

	@BeforeAll
	static void start() throws Exception {
		host = FabricHost.start(gameDir);
		config = gameDir.resolve("config/saros_road_blocks_mod.json");
	}

	static JsonObject config() throws Exception {
		// The file is parsed afresh on every call, so each assertion sees what is on disk.
		return JsonParser.parseString(Files.readString(config)).getAsJsonObject();
	}

	@ParameterizedTest
	@CsvSource({"brush on, debug_brush, true, Brush debug ON", "brush off, debug_brush, false, Brush debug OFF",
			"roadplanner on, debug_road_planner, true, Road planner debug ON", "roadplanner off, debug_road_planner, false, Road planner debug OFF"})
	void debugSwitchesAreSavedToTheConfigFile(String args, String key, boolean value, String feedback) throws Exception {
		// Feedback must be exactly this one line.
		assertEquals(List.of(feedback), host.runCommand("roads debug " + args));
		assertEquals(value, config().get(key).getAsBoolean());
		assertTrue(config().has("sounds"));
	}

	@Test
	void reloadReadsTheFileForOperatorsOfLevelTwo() throws Exception {
		Files.writeString(config, "{\"debug_brush\": false, \"debug_road_planner\": true, \"sounds\": false}");
		host.player.standinPermissionLevel = 1;
		// Level 1 is refused: the first feedback line starts with ERROR.
		assertTrue(host.runCommand(host.player, "roads reload").get(0).startsWith("ERROR"));
		host.player.standinPermissionLevel = 2;
		assertEquals(List.of("Config reloaded"), host.runCommand(host.player, "roads reload"));
		host.player.standinPermissionLevel = 4;
		// The next save writes back what the reload read.
		host.runCommand("roads debug brush on");
		// The expected text is compact JSON with the keys in this order; only debug_brush differs
		// from the reloaded values.
		assertEquals("{\"debug_brush\":true,\"debug_road_planner\":true,\"sounds\":false}", config().toString());
	}
}
