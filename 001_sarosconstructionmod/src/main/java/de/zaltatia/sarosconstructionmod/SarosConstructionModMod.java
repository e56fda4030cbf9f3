/*
 * Entry point the Forge loader builds for the mod id saros_construction_mod. It takes the mod
 * event bus and attaches six deferred registers to it: blocks, block entities, items, entities,
 * creative tabs and menus. Entries declared in those registers reach the game only once their
 * register is attached here.
 */
package de.zaltatia.sarosconstructionmod;

import de.zaltatia.sarosconstructionmod.init.SarosConstructionModModBlockEntities;
import de.zaltatia.sarosconstructionmod.init.SarosConstructionModModBlocks;
import de.zaltatia.sarosconstructionmod.init.SarosConstructionModModEntities;
import de.zaltatia.sarosconstructionmod.init.SarosConstructionModModItems;
import de.zaltatia.sarosconstructionmod.init.SarosConstructionModModMenus;
import de.zaltatia.sarosconstructionmod.init.SarosConstructionModModTabs;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("saros_construction_mod")
public class SarosConstructionModMod {
	public static final String MODID = "saros_construction_mod";

	public SarosConstructionModMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// The block-entity and item registers build their entries from block RegistryObjects
		// through get(), so the blocks register has to be on this same bus.
		SarosConstructionModModBlocks.REGISTRY.register(bus);
		SarosConstructionModModBlockEntities.REGISTRY.register(bus);
		SarosConstructionModModItems.REGISTRY.register(bus);
		SarosConstructionModModEntities.REGISTRY.register(bus);
		SarosConstructionModModTabs.REGISTRY.register(bus);
		SarosConstructionModModMenus.REGISTRY.register(bus);
	}
}
