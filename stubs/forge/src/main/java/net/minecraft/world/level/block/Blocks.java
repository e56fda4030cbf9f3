// Stand-in for Minecraft 1.20.1 (mojmap name of Blocks, SRG field names): plain host code for running the mods, not the real game.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
	public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_());
}
