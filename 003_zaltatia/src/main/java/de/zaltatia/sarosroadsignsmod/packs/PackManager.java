/*
 * Keeps a static list of content packs found under the game directory and a second list that the
 * server can replace. scan rebuilds the local list from each subfolder's pack.json.
 * ensureExamplePack seeds an example folder from classpath templates, so it must run before scan
 * for that pack to show up in the same scan. getServerAuthorizedPacksOrLocalIfNone prefers the
 * server list whenever it is non-empty and otherwise falls back to the scanned packs.
 */
package de.zaltatia.sarosroadsignsmod.packs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class PackManager {
    /**
     * Pretty printing only affects JSON this class writes, which is the fallback manifest; reading
     * accepts any layout.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static boolean isDebugEnabled() {
        return ConfigUtil.isDebugEnabled();
    }

    /**
     * Filled only by scan, which clears it first, so a rescan replaces the contents instead of
     * appending.
     */
    private static final List<PackDefinition> PACKS = new ArrayList<>();
    /**
     * Stays empty until updateServerAuthorizedPacks is called; while it is empty the local scan
     * result is used.
     */
    private static final List<PackDefinition> SERVER_AUTHORIZED = new ArrayList<>();

    public static File getPacksRoot() {
        // For example, a game directory /game gives /game/saros_road_signs_mod/packs.
        return new File(FabricLoader.getInstance().getGameDir().toFile(), "saros_road_signs_mod/packs");
    }

    public static void ensureExamplePack() {
        // Only generate example pack if enabled in config
        if (!ConfigUtil.shouldGenerateExamplePack()) {
            return;
        }
        File root = getPacksRoot();
        File example = new File(root, "example_pack");
        File manifest = new File(example, "pack.json");
        // Any existing manifest, even one a user edited, leaves the whole example folder
        // untouched.
        if (manifest.exists())
            return;
        try {
            // First try to copy the bundled classpath template
            example.mkdirs();
            // The copy writes pack.json first and then the textures, so an I/O error from a
            // texture still leaves the copied manifest in place.
            copyTemplate("/pack_templates/example_pack", example);
        } catch (IOException e) {
            // Fallback: create a minimal pack.json
            File manifest2 = new File(example, "pack.json");
            // The fallback manifest is written only if the template copy failed before writing
            // pack.json; it has an id but no signs.
            if (!manifest2.exists()) {
                PackDefinition def = new PackDefinition();
                def.id = "example";
                def.name = "Example Pack";
                def.version = "1.0.0";
                def.author = "";
                // A write failure here is ignored, and the warning below still reports the
                // original copy error.
                try (FileWriter fw = new FileWriter(manifest2)) {
                    GSON.toJson(def, fw);
                } catch (IOException ignored) {
                }
            }
            SarosRoadSignsModMod.LOGGER.warn("Failed to create example pack: {}", e.toString());
        }
    }

    public static void scan() {
        PACKS.clear();
        File root = getPacksRoot();
        if (!root.exists()) {
            if (!root.mkdirs()) {
                SarosRoadSignsModMod.LOGGER.warn("Could not create packs directory at {}", root.getAbsolutePath());
                return;
            }
        }
        // Only subdirectories count as packs, so loose files in the root are ignored; null means
        // the listing itself failed.
        File[] dirs = root.listFiles(File::isDirectory);
        if (dirs == null)
            return;
        for (File dir : dirs) {
            File manifest = new File(dir, "pack.json");
            if (!manifest.isFile())
                continue;
            try (FileReader fr = new FileReader(manifest)) {
                PackDefinition def = GSON.fromJson(fr, PackDefinition.class);
                // A manifest that parses to null, as an empty file does, or one without an id is
                // skipped silently; duplicate ids are both added.
                if (def != null && def.id != null) {
                    // Set after parsing because the field is transient and Gson never fills it.
                    def.folder = dir;
                    PACKS.add(def);
                    if (isDebugEnabled()) {
                        SarosRoadSignsModMod.LOGGER.info("[SRS] Loaded pack {} with {} signs from {}", def.id,
                                (def.signs == null ? 0 : def.signs.size()), dir.getAbsolutePath());
                    }
                }
            } catch (IOException | JsonParseException e) {
                // Unreadable or malformed manifests are logged only in debug mode, and scanning
                // continues with the next folder.
                if (isDebugEnabled()) {
                    SarosRoadSignsModMod.LOGGER.warn("[SRS] Failed to parse pack {}: {}", dir.getName(),
                            e.toString());
                }
            }
        }
    }

    public static List<PackDefinition> getPacks() {
        // A read-only view of the live list, so later scans show through it.
        return Collections.unmodifiableList(PACKS);
    }

    // Server-driven: replace authorized packs for multiplayer
    public static void updateServerAuthorizedPacks(List<PackDefinition> packs) {
        SERVER_AUTHORIZED.clear();
        // Replaces the previous contents rather than merging; passing an empty list brings back
        // the local fallback.
        SERVER_AUTHORIZED.addAll(packs);
    }

    private static void copyTemplate(String resourcePath, File targetDir) throws IOException {
        // Copy pack.json and referenced textures from classpath templates
        String json;
        // The resource path is absolute on the classpath, for example
        // /pack_templates/example_pack/pack.json.
        try (InputStream in = PackManager.class.getResourceAsStream(resourcePath + "/pack.json")) {
            if (in == null) {
                throw new FileNotFoundException("Resource not found: " + resourcePath + "/pack.json");
            }
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // write pack.json
        targetDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(targetDir, "pack.json"))) {
            // Writes the template's exact bytes instead of reserializing, so its formatting and
            // any unknown keys are kept.
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }

        // parse for textures
        PackDefinition def = null;
        try {
            // A parse failure is only logged: pack.json is already on disk, and only the texture
            // copy is skipped.
            def = GSON.fromJson(json, PackDefinition.class);
        } catch (Exception e) {
            if (isDebugEnabled())
                SarosRoadSignsModMod.LOGGER.warn("[SRS] Failed to parse template pack.json: {}", e.toString());
        }

        if (def != null && def.signs != null) {
            for (SignDefinition sign : def.signs) {
                if (sign == null)
                    continue;
                if (sign.texture == null || sign.texture.isEmpty())
                    continue;
                // The same relative path is used inside the template resource folder and inside
                // the target folder; for example, /textures/a.png becomes textures/a.png.
                String relPath = sign.texture;
                // remove leading slash
                if (relPath.startsWith("/"))
                    relPath = relPath.substring(1);
                File outFile = new File(targetDir, relPath);
                File parent = outFile.getParentFile();
                if (parent != null)
                    parent.mkdirs();
                try (InputStream texIn = PackManager.class.getResourceAsStream(resourcePath + "/" + relPath)) {
                    if (texIn != null) {
                        try (FileOutputStream out = new FileOutputStream(outFile)) {
                            texIn.transferTo(out);
                        }
                    } else {
                        // The fallback is chosen by file name alone: danger.png and
                        // diamond_sample.png get triangle0.png, and any other name, such as
                        // stop.png, gets circle0.png.
                        String fileName = new File(relPath).getName();
                        String fallback;
                        switch (fileName) {
                            case "danger.png" -> fallback = "/assets/saros_road_signs_mod/textures/block/triangle0.png";
                            case "diamond_sample.png" -> fallback = "/assets/saros_road_signs_mod/textures/block/triangle0.png";
                            default -> fallback = "/assets/saros_road_signs_mod/textures/block/circle0.png";
                        }
                        try (InputStream fbIn = PackManager.class.getResourceAsStream(fallback)) {
                            if (fbIn != null) {
                                try (FileOutputStream out = new FileOutputStream(outFile)) {
                                    fbIn.transferTo(out);
                                }
                            } else if (isDebugEnabled()) {
                                SarosRoadSignsModMod.LOGGER.warn("[SRS] Missing template texture and no fallback found for {}", relPath);
                            }
                        }
                    }
                }
            }
        }
    }

    public static List<PackDefinition> getServerAuthorizedPacksOrLocalIfNone() {
        if (!SERVER_AUTHORIZED.isEmpty()) {
            // While the server list is non-empty, local packs are ignored entirely.
            return Collections.unmodifiableList(SERVER_AUTHORIZED);
        }
        return getPacks();
    }

    /**
     * Rebuilds from disk, so packs whose folder or manifest has disappeared drop out of the list.
     */
    public static void reload() {
        PACKS.clear();
        scan();
    }
}
