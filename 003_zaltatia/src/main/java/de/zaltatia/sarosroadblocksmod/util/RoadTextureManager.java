/*
 * Maps texture ids to class_2960 values for road blocks and stores each road block's chosen id on
 * its RoadBlockEntity. A single lazily created instance holds two tables: fixed ids registered in
 * the constructor, and per-directory face sets rebuilt by reload from a resource scan. The static
 * helpers need no instance. They read or write the id on a block entity and return "default" when
 * the entity is not a RoadBlockEntity.
 */
package de.zaltatia.sarosroadblocksmod.util;

import de.zaltatia.sarosroadblocksmod.block.entity.RoadBlockEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

public class RoadTextureManager {
    /**
     * Null until the first getInstance call, which creates it and runs registerDefaultTextures
     * once.
     */
    private static RoadTextureManager instance;
    
    /**
     * Keyed by short ids such as "straight"; registering an id that already exists replaces its
     * value.
     */
    private final Map<String, class_2960> textureMap = new HashMap<>();

    private RoadTextureManager() {
        registerDefaultTextures();
    }

    public static RoadTextureManager getInstance() {
        if (instance == null) {
            instance = new RoadTextureManager();
        }
        return instance;
    }
    
    /**
     * Sets the texture ID for a RoadBlockEntity
     */
    public static void setTextureForBlockEntity(class_2586 blockEntity, String textureId) {
        if (blockEntity instanceof RoadBlockEntity roadBlockEntity) {
            roadBlockEntity.setTextureId(textureId);
            // Runs only for a RoadBlockEntity; any other block entity, or null, is ignored without
            // error.
            blockEntity.method_5431();
        }
    }
    
    /**
     * Gets the texture ID from a RoadBlockEntity
     */
    public static String getTextureFromBlockEntity(class_2586 blockEntity) {
        if (blockEntity instanceof RoadBlockEntity roadBlockEntity) {
            return roadBlockEntity.getTextureId();
        }
        return "default";
    }
    
    /**
     * Sets the texture for a road block at the given position
     */
    public static void setTextureForBlock(class_1937 world, class_2338 pos, String textureId) {
        // Returns without any change when world.method_8608() is true, so the id is only written
        // when that check is false.
        if (world.method_8608()) return;

        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof RoadBlockEntity roadBlockEntity) {
            roadBlockEntity.setTextureId(textureId);
            blockEntity.method_5431();
            
            // Force block update to refresh the model
            class_2680 state = world.method_8320(pos);
            // Passes the same state as both old and new, so the block state itself is not
            // replaced.
            world.method_8413(pos, state, state, 3);
            
            // Mark the containing chunk as changed
            world.method_22350(pos).method_65063();
        }
    }
    
    /**
     * Gets the texture ID for a road block at the given position
     */
    public static String getTextureForBlock(class_1937 world, class_2338 pos) {
        class_2586 blockEntity = world.method_8321(pos);
        // Same fallback as getTextureFromBlockEntity: a missing or non-road entity yields
        // "default".
        if (blockEntity instanceof RoadBlockEntity) {
            return getTextureFromBlockEntity(blockEntity);
        }
        return "default";
    }
    
    private void registerDefaultTextures() {
        registerTexture("default", "block/road_block_fine");
        registerTexture("straight", "block/road_block_linie");
        registerTexture("corner", "block/road_block_linie_ecke");
        registerTexture("cross", "block/road_block_kreuzung");
        registerTexture("two", "block/two");
        registerTexture("tt", "block/tt");
        registerTexture("tf", "block/tf");
        registerTexture("ts", "block/ts");
        registerTexture("tse", "block/tse");
        registerTexture("te", "block/te");
        registerTexture("nt", "block/nt");
        registerTexture("thirty", "block/thirty");
        registerTexture("ohae", "block/ohae");
        registerTexture("ohat", "block/ohat");
        registerTexture("tta", "block/tta");
        registerTexture("tts", "block/tts");
        registerTexture("ttd", "block/ttd");
        registerTexture("ttf", "block/ttf");
        registerTexture("ttg", "block/ttg");
        registerTexture("tth", "block/tth");
        registerTexture("ttj", "block/ttj");
        registerTexture("ttk", "block/ttk");
        registerTexture("corner_straight", "block/corner_straight");
    }

    public void registerTexture(String id, String texturePath) {
        // Every path is placed in the saros_road_blocks_mod namespace; for example "straight"
        // becomes that namespace with "block/road_block_linie".
        textureMap.put(id, class_2960.method_60655("saros_road_blocks_mod", texturePath));
    }

    public class_2960 getTexture(String id) {
        // Unknown ids get the "default" entry; if "default" were never registered this would
        // return null.
        return textureMap.getOrDefault(id, textureMap.get("default"));
    }

    // ===== Dynamic texture discovery =====
    private final Map<String, TextureSet> dynamicSets = new HashMap<>();

    /**
     * Holds per-face class_2960 values for one discovered directory; only top is set on every set
     * built by reload, and the other faces stay null when their file is absent.
     */
    public static class TextureSet {
        public class_2960 top;   // required
        public class_2960 side;  // optional
        public class_2960 north; // optional
        public class_2960 south; // optional
        public class_2960 east;  // optional
        public class_2960 west;  // optional
    }

    public enum Face { TOP, SIDE, NORTH, SOUTH, EAST, WEST }

    /**
     * Scan textures/block/lines for <modeDir>/{top,side,north,south,east,west}.png
     */
    public void reload(class_3300 resourceManager) {
        // Clears first so directories removed since the last reload no longer appear; ids come
        // only from the current scan.
        dynamicSets.clear();
        String basePath = "textures/block/lines";
        // Only resources whose path ends in "/top.png" are listed, so a directory without top.png
        // yields no set even if it has other face files.
        Map<class_2960, class_3298> resources = resourceManager.method_14488(basePath, rl -> rl.method_12832().endsWith("/top.png"));
        for (Map.Entry<class_2960, class_3298> entry : resources.entrySet()) {
            class_2960 topLoc = entry.getKey();
            String path = topLoc.method_12832(); // textures/block/lines/<id>/top.png
            int idx = path.lastIndexOf('/');
            // Example: "textures/block/lines/dashed/top.png" gives dir
            // "textures/block/lines/dashed"; a path with no slash or only a leading one is
            // skipped.
            if (idx <= 0) continue;
            String dir = path.substring(0, idx); // textures/block/lines/<id>
            // Extract id from directory
            int idx2 = dir.lastIndexOf('/');
            if (idx2 <= 0) continue;
            // Takes the last directory name, "dashed" in the example, as the id.
            String id = dir.substring(idx2 + 1);
            TextureSet set = new TextureSet();
            // Guaranteed exists by resources listing
            set.top = class_2960.method_60655(topLoc.method_12836(), dir + "/top.png");
            // Optional faces
            set.side = tryFace(resourceManager, topLoc.method_12836(), dir + "/side.png");
            set.north = tryFace(resourceManager, topLoc.method_12836(), dir + "/north.png");
            set.south = tryFace(resourceManager, topLoc.method_12836(), dir + "/south.png");
            set.east = tryFace(resourceManager, topLoc.method_12836(), dir + "/east.png");
            set.west = tryFace(resourceManager, topLoc.method_12836(), dir + "/west.png");
            // The key is the directory name only, so equal names in two namespaces share one key
            // and the later entry in iteration order replaces the earlier.
            dynamicSets.put(id, set);
        }
    }

    private class_2960 tryFace(class_3300 rm, String ns, String path) {
        class_2960 loc = class_2960.method_60655(ns, path);
        // A file counts as present when method_14486 returns a non-empty Optional; an absent file
        // gives null, which getFaceTexture treats as missing.
        return rm.method_14486(loc).isPresent() ? loc : null;
    }

    public Set<String> getDynamicTextureIds() {
        // Read-only view over the live map, so it reflects later reload calls rather than being a
        // snapshot.
        return Collections.unmodifiableSet(dynamicSets.keySet());
    }

    public TextureSet getTextureSet(String id) {
        // Returns null for an id not found by the last reload.
        return dynamicSets.get(id);
    }

    /**
     * Null when the id has no set; directional faces fall back to side, so with only top.png and
     * side.png every face except TOP returns side, and with only top.png all of them return null.
     */
    public class_2960 getFaceTexture(String id, Face face) {
        TextureSet set = dynamicSets.get(id);
        if (set == null) return null;
        return switch (face) {
            case TOP -> set.top;
            case SIDE -> set.side;
            case NORTH -> set.north != null ? set.north : set.side; // fallback to side if specific missing
            case SOUTH -> set.south != null ? set.south : set.side;
            case EAST -> set.east != null ? set.east : set.side;
            case WEST -> set.west != null ? set.west : set.side;
        };
    }
}
