// Stand-in for Minecraft 1.20.1 (mojmap name of Container, SRG method names): plain host code for running the mods, not the real game.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
	ItemStack m_8020_(int slot);

	void m_6836_(int slot, ItemStack stack);
}
