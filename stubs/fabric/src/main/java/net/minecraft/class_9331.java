// Stand-in for Minecraft 1.21 (intermediary name of ComponentType): plain host code for running the mods, not the real game.
package net.minecraft;

/** The type of a data component on an item stack. */
public final class class_9331<T> {
	private final String name;

	class_9331(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
