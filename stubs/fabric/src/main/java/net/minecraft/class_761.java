// Stand-in for Minecraft 1.21 (intermediary name of WorldRenderer): plain host code for running the mods, not the real game.
package net.minecraft;

public final class class_761 {
	private class_761() {
	}

	/** Packed sky and block light; this host has no light engine, so every position is fully lit (15, 15). */
	public static int method_23794(class_1937 world, class_2338 pos) {
		return 15 << 20 | 15 << 4;
	}
}
