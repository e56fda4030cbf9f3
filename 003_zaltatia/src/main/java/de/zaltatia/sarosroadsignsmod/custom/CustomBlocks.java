/*
 * Registers the mod's custom sign block in the block registry as saros_road_signs_mod:custom_sign.
 * The instance is kept in a static field that block-entity and item registration read later, so
 * those must run after this class's register.
 */
package de.zaltatia.sarosroadsignsmod.custom;

import de.zaltatia.sarosroadsignsmod.block.CustomSignBlock;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CustomBlocks {
    public static Block CUSTOM_SIGN;

    private static <T extends Block> T registerBlock(String name, Function<BlockBehaviour.Properties, T> factory, BlockBehaviour.Properties properties) {
        Identifier id = Identifier.fromNamespaceAndPath("saros_road_signs_mod", name);
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, id);
        // The resource key must be on the properties before the factory builds the block, because
        // the block constructor reads it. setId returns the properties, so reassigning keeps the
        // chained result.
        properties = properties.setId(key);

        T block = factory.apply(properties);
        // Registering under the same key that was set on the properties keeps the block's own id
        // and its registry entry in agreement.
        Registry.register(BuiltInRegistries.BLOCK, key, block);
        return block;
    }

    public static void register() {
        CUSTOM_SIGN = registerBlock("custom_sign", CustomSignBlock::new, BlockBehaviour.Properties.of());
    }
}
