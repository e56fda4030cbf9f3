/*
 * Registers one creative tab built from a text component for the item_group key, a supplier of a
 * LOGO item stack, and a callback that adds the three registered blocks in cone, barrier,
 * wheelbarrow order.
 */
package de.zaltatia.sarosconstructionmod.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class SarosConstructionModModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "saros_construction_mod");
	public static final RegistryObject<CreativeModeTab> SAROS_CONSTRUCTION_MOD = REGISTRY.register("saros_construction_mod",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.saros_construction_mod.saros_construction_mod")).m_257737_(() -> new ItemStack(SarosConstructionModModItems.LOGO.get()))
					.m_257501_((parameters, tabData) -> {
						// These lambdas run only when the tab is built or filled, so LOGO and all
						// three blocks must be registered by then.
						tabData.m_246326_(SarosConstructionModModBlocks.CONE.get().m_5456_());
						tabData.m_246326_(SarosConstructionModModBlocks.BARRIER.get().m_5456_());
						tabData.m_246326_(SarosConstructionModModBlocks.WHEELBARROW.get().m_5456_());
					}).m_257652_());
}
