/*
 * Creates and registers the custom_sign block in the saros_road_signs_mod namespace and keeps it
 * in a static field for the item and block entity registration.
 */
package de.zaltatia.sarosroadsignsmod.custom;

import de.zaltatia.sarosroadsignsmod.block.CustomSignBlock;

import java.util.function.Function;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class CustomBlocks {

    /**
     * Builds the registry key first and attaches it to the settings before the factory runs, so
     * the block is constructed with the same key it is then registered under; the block is
     * returned for the caller to store.
     */
    private static <T extends class_2248> T registerBlock(String name, Function<class_4970.class_2251, T> factory, class_4970.class_2251 settings) {
        class_2960 id = class_2960.method_60655("saros_road_signs_mod", name);
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, id);
        T block = factory.apply(settings.method_63500(key));
        class_2378.method_39197(class_7923.field_41175, key, block);
        return block;
    }

    /**
     * Null until register runs; CustomItems and CustomBlockEntities read it during their own
     * registration.
     */
    public static class_2248 CUSTOM_SIGN;

    public static void register() {
        CUSTOM_SIGN = registerBlock(
            "custom_sign",
            CustomSignBlock::new,
            class_4970.class_2251.method_9637().method_22488().method_9632(1.0f)
        );
    }
}
