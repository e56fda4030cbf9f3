/*
 * Registers the block entity type for the custom sign under saros_road_signs_mod:custom_sign_be,
 * tying CustomSignBlockEntity's constructor to the CUSTOM_SIGN block.
 */
package de.zaltatia.sarosroadsignsmod.custom;

import de.zaltatia.sarosroadsignsmod.block.entity.CustomSignBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class CustomBlockEntities {
    /**
     * Null until register runs.
     */
    public static class_2591<CustomSignBlockEntity> CUSTOM_SIGN_BE;

    /**
     * Reads CustomBlocks.CUSTOM_SIGN at call time, so CustomBlocks.register has to run first or
     * the builder receives null.
     */
    public static void register() {
        CUSTOM_SIGN_BE = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_60655("saros_road_signs_mod", "custom_sign_be"),
            FabricBlockEntityTypeBuilder.create(
                CustomSignBlockEntity::new, // constructor reference
                CustomBlocks.CUSTOM_SIGN
            ).build()
        );
    }
}
