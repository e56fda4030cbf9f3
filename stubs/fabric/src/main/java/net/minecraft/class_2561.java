// Stand-in for Minecraft 1.21 (intermediary name of Text): plain host code for running the mods, not the real game.
package net.minecraft;

/** A text: literal, or translatable by key (no language files are loaded, so it reads as its key). */
public interface class_2561 {
	String getString();

	class_2583 method_10866();

	static class_5250 method_43470(String text) {
		return new class_5250(text, null, new Object[0]);
	}

	static class_5250 method_43471(String key) {
		return new class_5250(null, key, new Object[0]);
	}

	static class_5250 method_43469(String key, Object... args) {
		return new class_5250(null, key, args);
	}

	static class_5250 method_43473() {
		return new class_5250("", null, new Object[0]);
	}
}
