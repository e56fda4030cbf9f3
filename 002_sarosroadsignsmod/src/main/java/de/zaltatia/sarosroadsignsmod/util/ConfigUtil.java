/*
 * Reads and maintains a JSON config file in the game directory's config folder, and exposes two
 * boolean flags through lazily cached getters. Each getter parses the file on its first call and
 * keeps the result in a static field until invalidate clears it. ensureConfig adds any missing
 * keys with defaults and then invalidates, so getters called after it see the written values. Any
 * read or parse failure falls back to the flag's default: false for debug, true for example-pack
 * generation.
 */
package de.zaltatia.sarosroadsignsmod.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class ConfigUtil {

    /**
     * Null means not yet read; a non-null value is returned without touching the file until
     * invalidate resets it.
     */
    private static Boolean debugCached = null;
    private static Boolean generateExampleCached = null;

    /**
     * The file name is fixed, so every method here reads and writes the same file.
     */
    private static File configFile() {
        return new File(net.fabricmc.loader.api.FabricLoader.getInstance().getGameDir().toString() + "/config/", "saro´s_road_signs_mod.json");
    }

    public static boolean isDebugEnabled() {
        if (debugCached != null) return debugCached;
        try {
            File cfg = configFile();
            if (!cfg.exists()) {
                debugCached = false;
                return false;
            }
            try (BufferedReader br = new BufferedReader(new FileReader(cfg))) {
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) sb.append(line);
                // Lines are joined without separators before parsing, which JSON tolerates because
                // newlines are only whitespace.
                JsonObject obj = new Gson().fromJson(sb.toString(), JsonObject.class);
                // An empty file makes Gson return null, which lands in the else branch and yields
                // false.
                if (obj != null && obj.has("debug")) {
                    // An object or array under this key makes getAsBoolean throw, and the catch
                    // below turns that into false.
                    debugCached = obj.get("debug").getAsBoolean();
                } else {
                    debugCached = false;
                }
            }
        } catch (Exception e) {
            // The fallback is cached too, so a broken file is not re-read on later calls.
            debugCached = false;
        }
        return debugCached;
    }

    /**
     * Uses the same read-and-cache steps as isDebugEnabled, but a missing file, missing key or
     * failed read all yield true.
     */
    public static boolean shouldGenerateExamplePack() {
        if (generateExampleCached != null) return generateExampleCached;
        try {
            File cfg = configFile();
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
                    generateExampleCached = true;
                }
            }
        } catch (Exception e) {
            generateExampleCached = true;
        }
        return generateExampleCached;
    }

    /** Invalidate cached values (call after writing config). */
    public static void invalidate() {
        debugCached = null;
        generateExampleCached = null;
    }

    /**
     * Ensure configuration file exists and contains at least the known keys with defaults.
     * If the file is missing, create it. If keys are missing, add them with defaults.
     */
    public static void ensureConfig() {
        try {
            File cfg = configFile();
            JsonObject obj = null;
            if (cfg.exists()) {
                try (BufferedReader br = new BufferedReader(new FileReader(cfg))) {
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) sb.append(line);
                    // If parsing fails, obj stays null, so the file is rewritten below from an
                    // empty object holding only the four default keys, and its previous contents
                    // are lost.
                    obj = new Gson().fromJson(sb.toString(), JsonObject.class);
                } catch (Exception ignored) {}
            } else {
                File dir = cfg.getParentFile();
                // The folder is created only when the file is missing; if that fails, the
                // FileWriter below throws and the outer catch swallows it.
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
            }

            if (obj == null) obj = new JsonObject();

            // Only absent keys are added; existing values keep whatever type they were written
            // with.
            boolean changed = false;
            if (!obj.has("sounds")) {
                obj.addProperty("sounds", true);
                changed = true;
            }
            if (!obj.has("brush to edit")) {
                obj.addProperty("brush to edit", true);
                changed = true;
            }
            if (!obj.has("generateExamplePack")) {
                obj.addProperty("generateExamplePack", true);
                changed = true;
            }
            if (!obj.has("debug")) {
                obj.addProperty("debug", false);
                changed = true;
            }

            if (changed || !cfg.exists()) {
                try (FileWriter fw = new FileWriter(cfg)) {
                    new Gson().toJson(obj, fw);
                }
                // Clearing the caches only after a write makes the next getter call re-read the
                // file and see the defaults just added.
                invalidate();
            }
        } catch (Exception ignored) {
        }
    }
}
