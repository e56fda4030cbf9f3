/*
 * Keeps three static flags in memory and mirrors them to a JSON file in the Fabric config
 * directory. load reads the file and overwrites only the flags whose keys are present, while save
 * always writes all three. If the file is missing or fails to parse, load calls save, which
 * recreates the file from whatever values are currently in memory. handleButtonAction does not
 * touch the flags; it dispatches GUI button ids to item procedures.
 */
package de.zaltatia.sarosroadblocksmod.config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.zaltatia.sarosroadblocksmod.SarosRoadBlocksModMod;
import de.zaltatia.sarosroadblocksmod.procedures.ItemBasicProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.ItemRemoveProcedure;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Path;
import java.util.HashMap;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class ModConfigs {
    /**
     * These defaults stay in effect until load finds the matching key, and they are what save
     * writes when no file exists yet.
     */
    public static boolean debugBrush = false;
    public static boolean debugRoadPlanner = false;
    public static boolean soundsEnabled = true;

    private static final Gson GSON = new Gson();

    /**
     * Load config from JSON file
     */
    public static void load() {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve("saros_road_blocks_mod.json");
        File configFile = configPath.toFile();

        if (configFile.exists()) {
            // Lines are joined without newlines, which still leaves valid JSON for Gson to parse.
            try (BufferedReader reader = new BufferedReader(new FileReader(configFile))) {
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }

                JsonObject json = GSON.fromJson(sb.toString(), JsonObject.class);
                // An absent key leaves the current value untouched; for example, a file holding
                // only "sounds" keeps both debug flags as they were.
                if (json.has("debug_brush")) {
                    debugBrush = json.get("debug_brush").getAsBoolean();
                }
                if (json.has("debug_road_planner")) {
                    debugRoadPlanner = json.get("debug_road_planner").getAsBoolean();
                }
                if (json.has("sounds")) {
                    soundsEnabled = json.get("sounds").getAsBoolean();
                }

                SarosRoadBlocksModMod.LOGGER.info("Config loaded: debugBrush={}, debugRoadPlanner={}, sounds={}", debugBrush, debugRoadPlanner, soundsEnabled);
            } catch (Exception e) {
                SarosRoadBlocksModMod.LOGGER.error("Failed to load config: {}", e.getMessage());
                // Any failure, including a wrong value type, rewrites the file from the current
                // values. For example, an empty file makes fromJson return null, json.has then
                // throws, and save replaces the file.
                save();
            }
        } else {
            save();
        }
    }

    /**
     * Handle button click from GUI
     */
    public static void handleButtonAction(class_1657 player, int buttonID, int x, int y, int z) {
        class_1937 world = player.method_73183();
        class_2338 pos = new class_2338(x, y, z);
        HashMap<String, Object> dependencies = new HashMap<>();

        dependencies.put("x", (double) x);
        dependencies.put("y", (double) y);
        dependencies.put("z", (double) z);
        dependencies.put("world", world);
        dependencies.put("entity", player);
        dependencies.put("player", player);

        // Button ids other than 0 and 1 do nothing.
        if (buttonID == 0) {
            ItemBasicProcedure.execute(player); 
        } else if (buttonID == 1) {
            ItemRemoveProcedure.execute(player);
        }
    }

    /**
     * Save config to JSON file
     */
    public static void save() {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve("saros_road_blocks_mod.json");
        File configFile = configPath.toFile();

        try {
            // The result of mkdirs is not checked; if the directory still cannot be written,
            // FileWriter throws, and that exception is logged below.
            configFile.getParentFile().mkdirs();
            // FileWriter truncates an existing file, so the new JSON replaces the old content
            // rather than being appended to it.
            try (FileWriter writer = new FileWriter(configFile)) {
                JsonObject json = new JsonObject();
                json.addProperty("debug_brush", debugBrush);
                json.addProperty("debug_road_planner", debugRoadPlanner);
                json.addProperty("sounds", soundsEnabled);
                writer.write(GSON.toJson(json));
            }
        } catch (Exception e) {
            // Save errors are only logged and never rethrown, so callers such as the command
            // handlers carry on and still report success.
            SarosRoadBlocksModMod.LOGGER.error("Failed to save config: {}", e.getMessage());
        }
    }
}
