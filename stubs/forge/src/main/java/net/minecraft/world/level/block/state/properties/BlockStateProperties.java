// Stand-in for Minecraft 1.20.1 (mojmap name of BlockStateProperties, SRG field names): plain host code for running the mods, not the real game.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
	public static final DirectionProperty f_61374_ = new DirectionProperty("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
}
