// Stand-in for Minecraft 1.21 (intermediary name of ItemConvertible): plain host code for running the mods, not the real game.
package net.minecraft;

/** Anything that stands for an item: an item or a block. */
public interface class_1935 {
	class_1792 method_8389();
}
