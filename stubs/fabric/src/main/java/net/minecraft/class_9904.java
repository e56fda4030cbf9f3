// Stand-in for Minecraft 1.21 (intermediary name of WireOrientation): plain host code for running the mods, not the real game.
package net.minecraft;

/** The orientation a redstone update travels in; the stand-in sends none. */
public final class class_9904 {
	private class_9904() {
	}
}
