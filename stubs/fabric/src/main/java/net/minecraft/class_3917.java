// Stand-in for Minecraft 1.21 (intermediary name of ScreenHandlerType): plain host code for running the mods, not the real game.
package net.minecraft;

/** A menu type, as registered. */
public class class_3917<T extends class_1703> {
	private final class_3918<T> factory;

	public class_3917(class_3918<T> factory) {
		this.factory = factory;
	}

	@FunctionalInterface
	public interface class_3918<T extends class_1703> {
		T create(int syncId, class_1661 inventory);
	}
}
