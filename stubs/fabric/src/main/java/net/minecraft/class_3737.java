// Stand-in for Minecraft 1.21 (intermediary name of Waterloggable): plain host code for running the mods, not the real game.
package net.minecraft;

/** Marks a block that can hold water (its WATERLOGGED property). */
public interface class_3737 {
}
