// Stand-in for Minecraft 1.20.1 (mojmap name of ItemLike, SRG method names): plain host code for running the mods, not the real game.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
	Item m_5456_();
}
