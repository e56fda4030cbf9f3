// Stand-in for Minecraft 1.21 (intermediary name of Packet): plain host code for running the mods, not the real game.
package net.minecraft;

/** A packet for a listener. */
public interface class_2596<T> {
}
