/*
 * Loads image files from disk into runtime textures registered with the client under generated
 * identifiers in the saros_road_signs_mod namespace, and remembers each identifier in one static
 * map. getTexture registers a file unchanged, while getButtonAtlas rescales it to a square and
 * stacks a darkened copy below it, giving a normal frame and a hover frame in one image. Both
 * build their cache key from the path plus a version made from modification time and length, so an
 * edited file gets a new key and is loaded again. A missing or unreadable file yields the bundled
 * triangle0.png identifier and is not cached, so later calls retry it.
 */
package de.zaltatia.sarosroadsignsmod.client.util;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class DynamicTextureUtil {
    /**
     * Logs with the [SRS][DynTex] prefix only when pack debugging is enabled.
     */
    private static void dbg(String msg) {
        if (PackManager.isDebugEnabled()) SarosRoadSignsModMod.LOGGER.info("[SRS][DynTex] " + msg);
    }
    /**
     * Maps cache keys to identifiers already registered; the button/ and tex/ prefixes keep the
     * two loaders' entries for the same file apart.
     */
    private static final Map<String, class_2960> CACHE = new HashMap<>();

    public static void clearCache() {
        // Empties only this map, so the next request for each file decodes and registers it again.
        CACHE.clear();
        dbg("Texture cache cleared");
    }

    private static class_2960 registerFileTexture(String key, File file) throws IOException {
        // Keyed by the caller's string alone, with no file version, so a changed file keeps its
        // first identifier until clearCache runs.
        if (CACHE.containsKey(key)) return CACHE.get(key);
        try (FileInputStream fis = new FileInputStream(file)) {
            class_1011 img = class_1011.method_4309(fis);
            class_1043 dt = new class_1043(() -> "dynamic_texture", img);
            class_2960 rl = class_2960.method_60655("saros_road_signs_mod", "dynamic/files/" + Integer.toHexString(key.hashCode()));
            class_310.method_1551().method_1531().method_4616(rl, dt);
            CACHE.put(key, rl);
            return rl;
        }
    }

    public static class_2960 getButtonAtlas(String key, File file, int size) {
        // Backslashes become slashes so the same file yields the same key text on every platform.
        String fileKey = (file == null) ? "null" : file.getAbsolutePath().replace('\\','/');
        // Version stamp example: lastModified 1000 and length 3 give 3<<7 = 384 and 1000^384 =
        // 616; a missing file gives -1.
        long ver = (file != null && file.exists()) ? (file.lastModified() ^ (file.length() << 7)) : -1L;
        // The size is part of the key, so one file requested at 16 and at 32 produces two separate
        // atlases.
        String cacheKey = "button/" + fileKey + "|" + ver + "|" + size;
        if (CACHE.containsKey(cacheKey)) return CACHE.get(cacheKey);

        if (file != null && file.exists() && file.isFile()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                class_1011 src = class_1011.method_4309(fis);
                // create scaled source to size x size as top half frame
                class_1011 scaled = new class_1011(size, size, false);
                // simple nearest-neighbor scale
                for (int y = 0; y < size; y++) {
                    for (int x = 0; x < size; x++) {
                        // Nearest-neighbour lookup: a 64-pixel-wide source scaled to 16 reads x=5
                        // from column 5*64/16 = 20; max(1, ...) keeps the factor non-zero for an
                        // empty dimension.
                        int sx = x * Math.max(1, src.method_4307()) / size;
                        int sy = y * Math.max(1, src.method_4323()) / size;
                        int argb = src.method_61940(sx, sy);
                        scaled.method_61941(x, y, argb);
                    }
                }
                // The source is released as soon as the scaled copy exists, before the larger
                // atlas is allocated.
                src.close();
                // The atlas is size wide and twice size tall: rows 0 to size-1 hold the normal
                // frame, rows size to 2*size-1 the hover frame.
                class_1011 atlas = new class_1011(size, size * 2, false);
                // paste normal
                for (int y = 0; y < size; y++)
                    for (int x = 0; x < size; x++) atlas.method_61941(x, y, scaled.method_61940(x, y));
                // paste darkened hover frame into bottom half
                for (int y = 0; y < size; y++) {
                    for (int x = 0; x < size; x++) {
                        int argb = scaled.method_61940(x, y);
                        // Alpha is carried over unchanged, so transparent pixels stay transparent
                        // in the hover frame.
                        int a = (argb >>> 24) & 0xFF;
                        int r = (argb >>> 16) & 0xFF;
                        int g = (argb >>> 8) & 0xFF;
                        int b = argb & 0xFF;
                        // darken
                        r = (int)(r * 0.7); g = (int)(g * 0.7); b = (int)(b * 0.7);
                        // Each colour channel is cut to 70% and truncated, for example 200 becomes
                        // 140; repacking at the same shifts restores the ARGB layout.
                        int dim = (a<<24) | (r<<16) | (g<<8) | b;
                        atlas.method_61941(x, y + size, dim);
                    }
                }
                // The scaled frame has been copied into both halves and is freed; the atlas itself
                // passes to the texture and stays open.
                scaled.close();
                class_1043 dt = new class_1043(() -> "dynamic_texture", atlas);
                // Hashing the whole cache key means the identifier changes whenever path, version
                // or size changes.
                class_2960 rl = class_2960.method_60655("saros_road_signs_mod", "dynamic/pack_button/" + Integer.toHexString(cacheKey.hashCode()));
                class_310.method_1551().method_1531().method_4616(rl, dt);
                CACHE.put(cacheKey, rl);
                if (PackManager.isDebugEnabled()) SarosRoadSignsModMod.LOGGER.info("[SRS][DynTex] Button atlas loaded: {} ({}x{}) -> {}", fileKey, size, size, rl);
                return rl;
            } catch (IOException e) {
                if (PackManager.isDebugEnabled()) SarosRoadSignsModMod.LOGGER.warn("[SRS][DynTex] Failed to load {}: {}", fileKey, e.toString());
                // A read failure falls back to the bundled triangle texture without caching, so
                // the file is tried again on the next call.
                return class_2960.method_60655("saros_road_signs_mod", "textures/triangle0.png");
            }
        }
        if (PackManager.isDebugEnabled()) SarosRoadSignsModMod.LOGGER.warn("[SRS][DynTex] Button atlas source missing: {}", fileKey);
        return class_2960.method_60655("saros_road_signs_mod", "textures/triangle0.png");
    }

    /**
     * Same keying and fallback as getButtonAtlas but without a size; the decoded image is
     * registered unscaled.
     */
    public static class_2960 getTexture(File file) {
        String fileKey = (file == null) ? "null" : file.getAbsolutePath().replace('\\','/');
        long ver = (file != null && file.exists()) ? (file.lastModified() ^ (file.length() << 7)) : -1L;
        String cacheKey = "tex/" + fileKey + "|" + ver;
        if (CACHE.containsKey(cacheKey)) return CACHE.get(cacheKey);
        if (file != null && file.exists() && file.isFile()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                class_1011 src = class_1011.method_4309(fis);
                // The decoded image now belongs to the texture, which is why it is not closed
                // here.
                class_1043 dt = new class_1043(() -> "dynamic_texture", src);
                class_2960 rl = class_2960.method_60655("saros_road_signs_mod", "dynamic/pack_tex/" + Integer.toHexString(cacheKey.hashCode()));
                class_310.method_1551().method_1531().method_4616(rl, dt);
                CACHE.put(cacheKey, rl);
                return rl;
            } catch (IOException e) {
                if (PackManager.isDebugEnabled()) SarosRoadSignsModMod.LOGGER.warn("[SRS][DynTex] Failed to load {}: {}", fileKey, e.toString());
                return class_2960.method_60655("saros_road_signs_mod", "textures/triangle0.png");
            }
        }
        if (PackManager.isDebugEnabled()) SarosRoadSignsModMod.LOGGER.warn("[SRS][DynTex] Texture source missing: {}", fileKey);
        return class_2960.method_60655("saros_road_signs_mod", "textures/triangle0.png");
    }
}
