// Stand-in for Minecraft 1.21 (intermediary name of StringIdentifiable): plain host code for running the mods, not the real game.
package net.minecraft;

/** A value with a name as it is saved and shown. */
public interface class_3542 {
	String method_15434();
}
