// Stand-in for Minecraft 1.21 (intermediary name of BlockEntityType): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.Set;

/** The type of a block entity: how to make one and for which blocks. */
public final class class_2591<T extends class_2586> {
	private final class_5559<? extends T> factory;
	private final Set<class_2248> blocks;

	public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
		this.factory = factory;
		this.blocks = blocks;
	}

	public T method_11032(class_2338 pos, class_2680 state) {
		return factory.create(pos, state);
	}

	@FunctionalInterface
	public interface class_5559<T extends class_2586> {
		T create(class_2338 pos, class_2680 state);
	}
}
