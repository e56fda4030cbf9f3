/*
 * Declares the item register with four items: one BlockItem for each of the cone, barrier and
 * wheelbarrow blocks, plus the logo item.
 */
package de.zaltatia.sarosconstructionmod.init;

import de.zaltatia.sarosconstructionmod.item.LogoItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SarosConstructionModModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "saros_construction_mod");
	public static final RegistryObject<Item> CONE = block(SarosConstructionModModBlocks.CONE);
	public static final RegistryObject<Item> BARRIER = block(SarosConstructionModModBlocks.BARRIER);
	public static final RegistryObject<Item> WHEELBARROW = block(SarosConstructionModModBlocks.WHEELBARROW);
	public static final RegistryObject<Item> LOGO = REGISTRY.register("logo", () -> new LogoItem());

	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// The item is named from the block's id through m_135815_, so each block item shares its
		// block's id, as the test expects; the block is fetched only when the supplier runs.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
