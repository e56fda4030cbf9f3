// Stand-in for Minecraft 1.20.1 (mojmap name of DirectionProperty): plain host code for running the mods, not the real game.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public class DirectionProperty extends Property<Direction> {
	public DirectionProperty(String name, Direction... values) {
		super(name, List.of(values));
	}
}
