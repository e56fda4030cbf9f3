// Stand-in for Minecraft 1.20.1 (mojmap name of EnchantmentHelper, SRG method names): plain host code for running the mods, not the real game.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
	/** Stacks carry no enchantments in the stand-in, so none has the curse of vanishing. */
	public static boolean m_44924_(ItemStack stack) {
		return false;
	}
}
