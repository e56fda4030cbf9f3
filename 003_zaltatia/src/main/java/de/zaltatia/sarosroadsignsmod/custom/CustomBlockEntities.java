/*
 * Registers the block entity type for the custom sign and keeps it in a static field that stays
 * null until register runs. It must run after CustomBlocks.register, because the builder reads
 * CUSTOM_SIGN as the only block this type is valid for.
 */
package de.zaltatia.sarosroadsignsmod.custom;

import de.zaltatia.sarosroadsignsmod.block.entity.CustomSignBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class CustomBlockEntities {
    public static BlockEntityType<CustomSignBlockEntity> CUSTOM_SIGN_BE;

    public static void register() {
        CUSTOM_SIGN_BE = Registry.register(
                BuiltInRegistries.BLOCK_ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("saros_road_signs_mod", "custom_sign_be"),
                FabricBlockEntityTypeBuilder.create(CustomSignBlockEntity::new, CustomBlocks.CUSTOM_SIGN).build()
        );
    }
}
