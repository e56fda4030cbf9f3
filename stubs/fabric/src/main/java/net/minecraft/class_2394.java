// Stand-in for Minecraft 1.21 (intermediary name of ParticleEffect): plain host code for running the mods, not the real game.
package net.minecraft;

/** A particle to show; the stand-in shows none. */
public interface class_2394 {
}
