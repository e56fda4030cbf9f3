// Stand-in for Minecraft 1.21 (intermediary name of SoundEvent): plain host code for running the mods, not the real game.
package net.minecraft;

/** A sound, known by its id. */
public final class class_3414 {
	private final class_2960 id;

	private class_3414(class_2960 id) {
		this.id = id;
	}

	public static class_3414 method_47908(class_2960 id) {
		return new class_3414(id);
	}

	public class_2960 standinId() {
		return id;
	}

	@Override
	public String toString() {
		return "SoundEvent[" + id + "]";
	}
}
