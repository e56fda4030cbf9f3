// Stand-in for Minecraft 1.21 (intermediary name of LootWorldContext): plain host code for running the mods, not the real game.
package net.minecraft;

/** What a block's loot is worked out with; the stand-in has no loot tables. */
public final class class_8567 {
	private class_8567() {
	}

	public static final class class_8568 {
	}
}
