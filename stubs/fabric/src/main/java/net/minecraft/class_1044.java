// Stand-in for Minecraft 1.21 (intermediary name of AbstractTexture): plain host code for running the mods, not the real game.
package net.minecraft;

public abstract class class_1044 {
}
