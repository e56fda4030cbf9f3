/*
 * Declares the mod's block register and three block entries: cone, barrier and wheelbarrow. Each
 * supplier builds its block only when the register runs it.
 */
package de.zaltatia.sarosconstructionmod.init;

import de.zaltatia.sarosconstructionmod.block.BarrierBlock;
import de.zaltatia.sarosconstructionmod.block.ConeBlock;
import de.zaltatia.sarosconstructionmod.block.WheelbarrowBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SarosConstructionModModBlocks {
	/**
	 * The namespace string matches the entity, menu and tab registers, so ids resolve as
	 * saros_construction_mod:cone and so on.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "saros_construction_mod");
	public static final RegistryObject<Block> CONE = REGISTRY.register("cone", () -> new ConeBlock());
	public static final RegistryObject<Block> BARRIER = REGISTRY.register("barrier", () -> new BarrierBlock());
	public static final RegistryObject<Block> WHEELBARROW = REGISTRY.register("wheelbarrow", () -> new WheelbarrowBlock());
}
