/*
 * Loads PNG files from disk into Minecraft NativeImages, registers them with the client texture
 * manager as dynamic textures under saros_road_signs_mod identifiers, and remembers the resulting
 * identifiers in one static map shared by all loaders. getTexture registers a file as it is, while
 * getButtonAtlas first scales it to a square and stacks a dimmed copy beneath it, and
 * registerFileTexture registers under a key the caller chooses. The two public loaders key the
 * cache by absolute path, a modification/length stamp and, for buttons, the size. When the file is
 * missing or cannot be read, they return the bundled triangle0 texture instead.
 */
package de.zaltatia.sarosroadsignsmod.client.util;

import com.mojang.blaze3d.platform.NativeImage;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.Identifier;

public class DynamicTextureUtil {
    /**
     * Writes to the mod logger only while the pack manager's debug flag is on, tagging each
     * message as dynamic-texture output.
     */
    private static void dbg(String msg) {
        if (de.zaltatia.sarosroadsignsmod.packs.PackManager.isDebugEnabled()) {
            de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod.LOGGER.info("[SRS][DynTex] {}", msg);
        }
    }
    /**
     * Maps cache keys to registered identifiers. Entries are never removed, so a changed file gets
     * a new key and a new registration while the earlier one stays registered.
     */
    private static final Map<String, Identifier> CACHE = new HashMap<>();

    private static Identifier registerFileTexture(String key, File file) throws IOException {
        // A hit depends only on the caller's key and not on the file's current contents, so a
        // rewritten file keeps returning the first texture registered for that key.
        if (CACHE.containsKey(key)) return CACHE.get(key);
        try (FileInputStream fis = new FileInputStream(file)) {
            NativeImage img = NativeImage.read(fis);
            DynamicTexture dt = new DynamicTexture(() -> "dynamic_texture", img);
            // The key's hash as lowercase hex keeps the identifier path within legal characters,
            // whatever the key itself contains.
            Identifier rl = Identifier.fromNamespaceAndPath("saros_road_signs_mod", "dynamic/files/" + Integer.toHexString(key.hashCode()));
            Minecraft.getInstance().getTextureManager().register(rl, dt);
            CACHE.put(key, rl);
            return rl;
        }
    }


    /**
     * Loads a PNG from the given file and scales it to size x size.
     * Returns an identifier that uses a built-in atlas (two frames, bottom is 70% brightness).
     */
    public static Identifier getButtonAtlas(String key, java.io.File file, int size) {
        // Key with modification time
        String fileKey = file == null ? "null" : file.getAbsolutePath().replace('\\','/');
        // The version stamp is lastModified XOR (length shifted left 7); a 1-byte file, for
        // example, XORs 128 into its timestamp. A missing file gets -1, so editing or resizing the
        // file produces a new cache key.
        long ver = (file != null && file.exists()) ? (file.lastModified() ^ (file.length() << 7)) : -1L;
        String cacheKey = "button/" + fileKey + "|" + ver + "|" + size;
        // This runs before the existence test, and missing-file results are never cached. The
        // fallback is therefore recomputed on each call, and a file that appears later is picked
        // up.
        if (CACHE.containsKey(cacheKey)) return CACHE.get(cacheKey);
        if (file == null || !file.exists() || !file.isFile()) {
            if (de.zaltatia.sarosroadsignsmod.packs.PackManager.isDebugEnabled()) {
                de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod.LOGGER.warn("[SRS][DynTex] Button atlas source missing: {}", fileKey);
            }
            return net.minecraft.resources.Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/triangle0.png");
        }
        try (java.io.FileInputStream fis = new java.io.FileInputStream(file)) {
            com.mojang.blaze3d.platform.NativeImage src = com.mojang.blaze3d.platform.NativeImage.read(fis);
            // Scale top frame (simple nearest neighbor)
            com.mojang.blaze3d.platform.NativeImage scaled = new com.mojang.blaze3d.platform.NativeImage(size, size, false);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Nearest-neighbour mapping: with a 32-pixel-wide source and size 16, x=5
                    // reads sx=5*32/16=10. Integer division keeps sx below the source width.
                    int sx = (x * Math.max(1, src.getWidth())) / size;
                    int sy = (y * Math.max(1, src.getHeight())) / size;
                    scaled.setPixel(x, y, src.getPixel(sx, sy));
                }
            }
            // Atlas: width=size, height=size*2
            com.mojang.blaze3d.platform.NativeImage atlas = new com.mojang.blaze3d.platform.NativeImage(size, size * 2, false);
            // Top copy
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) atlas.setPixel(x, y, scaled.getPixel(x, y));
            }
            // Bottom dim (70% brightness)
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    int argb = scaled.getPixel(x, y);
                    int a = (argb >>> 24) & 0xFF;
                    int r = (argb >>> 16) & 0xFF;
                    int g = (argb >>> 8) & 0xFF;
                    int b = (argb) & 0xFF;
                    // Alpha is kept, and each colour channel is truncated to 70%; for example,
                    // r=200 becomes 140.
                    r = (int)(r * 0.7); g = (int)(g * 0.7); b = (int)(b * 0.7);
                    int dim = (a << 24) | (r << 16) | (g << 8) | b;
                    atlas.setPixel(x, y + size, dim);
                }
            }
            // The intermediate images are freed here, while atlas is handed to the DynamicTexture
            // rather than closed.
            scaled.close();
            src.close();
            DynamicTexture dt = new DynamicTexture(() -> "dynamic_texture", atlas);
            // The pack_button prefix and a cache key that includes size differ from getTexture's,
            // so one file can serve as both a plain texture and a button atlas, and each size gets
            // its own entry.
            Identifier rl = Identifier.fromNamespaceAndPath("saros_road_signs_mod", "dynamic/pack_button/" + Integer.toHexString(cacheKey.hashCode()));
            Minecraft.getInstance().getTextureManager().register(rl, dt);
            CACHE.put(cacheKey, rl);
            // This check avoids building the message string when debug logging is off.
            if (de.zaltatia.sarosroadsignsmod.packs.PackManager.isDebugEnabled()) {
                dbg("Button atlas loaded: " + fileKey + " (" + size + "x" + size + ") -> " + rl);
            }
            return rl;
        } catch (IOException t) {
            if (de.zaltatia.sarosroadsignsmod.packs.PackManager.isDebugEnabled()) {
                de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod.LOGGER.warn("[SRS][DynTex] Failed to load {}: {}", fileKey, t.toString());
            }
            return net.minecraft.resources.Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/triangle0.png");
        }
    }


    public static Identifier getTexture(java.io.File file) {
        String fileKey = file == null ? "null" : file.getAbsolutePath().replace('\\','/');
        long ver = (file != null && file.exists()) ? (file.lastModified() ^ (file.length() << 7)) : -1L;
        // Unlike button keys, this key has no size part, giving one entry per path and version.
        String cacheKey = "tex/" + fileKey + "|" + ver;
        if (CACHE.containsKey(cacheKey)) return CACHE.get(cacheKey);
        if (file == null || !file.exists() || !file.isFile()) {
            if (de.zaltatia.sarosroadsignsmod.packs.PackManager.isDebugEnabled()) {
                de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod.LOGGER.warn("[SRS][DynTex] Texture source missing: {}", fileKey);
            }
            return net.minecraft.resources.Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/triangle0.png");
        }
        try (java.io.FileInputStream fis = new java.io.FileInputStream(file)) {
            com.mojang.blaze3d.platform.NativeImage src = com.mojang.blaze3d.platform.NativeImage.read(fis);
            // The decoded image is registered unscaled, keeping the PNG's own dimensions.
            DynamicTexture dt = new DynamicTexture(() -> "dynamic_texture", src);
            Identifier rl = Identifier.fromNamespaceAndPath("saros_road_signs_mod", "dynamic/pack_tex/" + Integer.toHexString(cacheKey.hashCode()));
            Minecraft.getInstance().getTextureManager().register(rl, dt);
            CACHE.put(cacheKey, rl);
            return rl;
        } catch (IOException t) {
            if (de.zaltatia.sarosroadsignsmod.packs.PackManager.isDebugEnabled()) de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod.LOGGER.warn("[SRS][DynTex] Failed to load {}: {}", fileKey, t.toString());
            return net.minecraft.resources.Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/triangle0.png");
        }
    }

}
