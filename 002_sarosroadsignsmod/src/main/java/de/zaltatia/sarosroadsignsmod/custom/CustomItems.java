/*
 * Registers the placeable item for the custom sign block under saros_road_signs_mod:custom_sign
 * and keeps it in a static field.
 */
package de.zaltatia.sarosroadsignsmod.custom;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class CustomItems {

    /**
     * Creates the registry key first and sets it on the item settings before the block item is
     * constructed, so the item and its registry entry share one key.
     */
    private static class_1792 registerBlockItem(String name, class_2248 block) {
        class_2960 id = class_2960.method_60655("saros_road_signs_mod", name);
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        class_1792.class_1793 settings = new class_1792.class_1793().method_63686(key);
        class_1747 item = new class_1747(block, settings);
        class_2378.method_39197(class_7923.field_41178, key, item);
        return item;
    }

    /**
     * Null until register runs.
     */
    public static class_1792 CUSTOM_SIGN_ITEM;

    /**
     * Reads CustomBlocks.CUSTOM_SIGN at call time, so block registration must happen before this.
     */
    public static void register() {
        CUSTOM_SIGN_ITEM = registerBlockItem(
                "custom_sign",
                CustomBlocks.CUSTOM_SIGN
        );
    }
}
