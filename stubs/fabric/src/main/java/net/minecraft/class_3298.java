// Stand-in for Minecraft 1.21 (intermediary name of Resource): plain host code for running the mods, not the real game.
package net.minecraft;

/** One resource of a pack. */
public final class class_3298 {
}
