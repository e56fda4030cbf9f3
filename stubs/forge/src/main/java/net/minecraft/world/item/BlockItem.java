// Stand-in for Minecraft 1.20.1 (mojmap name of BlockItem): plain host code for running the mods, not the real game.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
	public BlockItem(Block block, Properties properties) {
		super(properties);
		f_41373_.put(block, this);
	}
}
