// Stand-in for Minecraft 1.21 (intermediary name of ModelCommandRenderer): plain host code for running the mods, not the real game.
package net.minecraft;

public class class_11683 {
	/** The block-breaking overlay of a block entity; this host has none. */
	public static class class_11792 {
	}
}
