/*
 * Registers the block item that places the custom sign in the item registry, under the same
 * custom_sign path as the block. register reads CustomBlocks.CUSTOM_SIGN, so it has to run after
 * the block is registered, or the item wraps null.
 */
package de.zaltatia.sarosroadsignsmod.custom;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class CustomItems {

    public static Item CUSTOM_SIGN_ITEM;

    private static Item registerBlockItem(String name, Block block) {
        Identifier id = Identifier.fromNamespaceAndPath("saros_road_signs_mod", name);
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);

        // setId must be applied before the item is constructed. useItemDescriptionPrefix bases the
        // translation key on the item id rather than on the block's.
        Item.Properties props = new Item.Properties()
                .useItemDescriptionPrefix()
                .setId(key);

        BlockItem item = new BlockItem(block, props);
        Registry.register(BuiltInRegistries.ITEM, key, item);
        return item;
    }

    public static void register() {
        CUSTOM_SIGN_ITEM = registerBlockItem("custom_sign", CustomBlocks.CUSTOM_SIGN);
    }
}
