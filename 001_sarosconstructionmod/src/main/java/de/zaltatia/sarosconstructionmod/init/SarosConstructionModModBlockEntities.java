/*
 * Declares the mod's block-entity-type register and its only entry: the wheelbarrow type, which
 * creates a WheelbarrowBlockEntity for the wheelbarrow block.
 */
package de.zaltatia.sarosconstructionmod.init;

import de.zaltatia.sarosconstructionmod.block.entity.WheelbarrowBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SarosConstructionModModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "saros_construction_mod");
	public static final RegistryObject<BlockEntityType<?>> WHEELBARROW = register("wheelbarrow", SarosConstructionModModBlocks.WHEELBARROW, WheelbarrowBlockEntity::new);

	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// The supplier runs only when the registry fills, so block.get() reads the registered
		// wheelbarrow block at that point, and the type is tied to that one block.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
