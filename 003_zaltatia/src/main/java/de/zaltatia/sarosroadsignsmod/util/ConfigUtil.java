/*
 * Reads boolean settings from a JSON file in the game directory's config folder and caches each
 * one on first request, so later calls skip the disk until invalidate clears the caches.
 */
package de.zaltatia.sarosroadsignsmod.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigUtil {
    private static File configFile() {
        return new File(FabricLoader.getInstance().getGameDir().toString() + "/config/", "saro´s_road_signs_mod.json");
    }

    /**
     * Null means not yet read; using Boolean rather than boolean lets that state differ from a
     * cached false.
     */
    private static Boolean debugCached = null;
    private static Boolean generateExampleCached = null;

    public static boolean isDebugEnabled() {
        if (debugCached != null) return debugCached;
        try {
            File cfg = configFile();
            // A missing file caches false, so a file created later is not noticed until invalidate
            // runs.
            if (!cfg.exists()) {
                debugCached = false;
                return false;
            }
            try (BufferedReader br = new BufferedReader(new FileReader(cfg))) {
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) sb.append(line);
                JsonObject obj = new Gson().fromJson(sb.toString(), JsonObject.class);
                if (obj != null && obj.has("debug")) {
                    debugCached = obj.get("debug").getAsBoolean();
                } else {
                    debugCached = false;
                }
            }
        } catch (Exception e) {
            debugCached = false;
        }
        return debugCached;
    }

    /**
     * Follows the same read-and-cache path as isDebugEnabled, but every fallback is true, so an
     * absent file, an absent key or an error all enable generation.
     */
    public static boolean shouldGenerateExamplePack() {
        if (generateExampleCached != null) return generateExampleCached;
        try {
            File cfg = configFile();
            // if config doesn't exist yet, we want the first-run example generation
            if (!cfg.exists()) {
                generateExampleCached = true;
                return true;
            }
            try (BufferedReader br = new BufferedReader(new FileReader(cfg))) {
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) sb.append(line);
                JsonObject obj = new Gson().fromJson(sb.toString(), JsonObject.class);
                if (obj != null && obj.has("generateExamplePack")) {
                    generateExampleCached = obj.get("generateExamplePack").getAsBoolean();
                } else {
                    // absent key -> default to true (generate example pack by default)
                    generateExampleCached = true;
                }
            }
        } catch (Exception e) {
            // on error, default to generating example pack
            generateExampleCached = true;
        }
        return generateExampleCached;
    }

    // helper to invalidate cache if needed
    public static void invalidate() {
        debugCached = null;
        generateExampleCached = null;
    }
}
