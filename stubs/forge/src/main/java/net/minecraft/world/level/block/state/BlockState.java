// Stand-in for Minecraft 1.20.1 (mojmap name of BlockState, SRG method names): plain host code for running the mods, not the real game.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

/** A block with a value for each of its properties; states are values, equal when block and values are. */
public final class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = Map.copyOf(values);
	}

	public Block m_60734_() {
		return block;
	}

	public boolean m_60713_(Block block) {
		return this.block == block;
	}

	public boolean m_60795_() {
		return block == Blocks.f_50016_;
	}

	public FluidState m_60819_() {
		return FluidState.EMPTY;
	}

	public boolean m_155947_() {
		return block instanceof EntityBlock;
	}

	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		Comparable<?> value = values.get(property);
		if (value == null)
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
		return property.m_6908_().stream().filter(value::equals).findFirst().orElseThrow();
	}

	public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
		if (!property.m_6908_().contains(value))
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block + ", it is not an allowed value");
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		// A new object comes back on each call, equal but not identical; the game hands out one
		// shared instance per combination, so states here must be compared with equals, not ==.
		return new BlockState(block, changed);
	}

	public void m_60686_(Level level, BlockPos pos, Player player) {
		block.m_6256_(this, level, pos, player);
	}

	public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		block.m_6810_(this, level, pos, newState, isMoving);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof BlockState state && state.block == block && state.values.equals(values);
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(block) * 31 + values.hashCode();
	}

	@Override
	public String toString() {
		// Prints the values as a map in braces; the game lists them as name=value in square
		// brackets.
		return block + "" + values;
	}
}
