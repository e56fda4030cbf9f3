// Stand-in for Minecraft 1.20.1 (mojmap name of Containers, SRG method names): plain host code for running the mods, not the real game.
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
	/** Drops the stack as one item entity; the given stack is left empty. */
	public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
		level.m_7967_(new ItemEntity(level, x + 0.5, y + 0.5, z + 0.5, stack.m_41777_()));
		stack.m_41764_(0);
	}
}
