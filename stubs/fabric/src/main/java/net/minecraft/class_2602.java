// Stand-in for Minecraft 1.21 (intermediary name of ClientPlayPacketListener): plain host code for running the mods, not the real game.
package net.minecraft;

public interface class_2602 {
}
