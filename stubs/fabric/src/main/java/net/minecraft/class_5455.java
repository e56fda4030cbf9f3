// Stand-in for Minecraft 1.21 (intermediary name of DynamicRegistryManager): plain host code for running the mods, not the real game.
package net.minecraft;

/** The registries of a running game; the stand-in's registries are static, so this holds nothing. */
public final class class_5455 implements class_7225.class_7874 {
	public static final class_5455 standinInstance = new class_5455();

	private class_5455() {
	}
}
