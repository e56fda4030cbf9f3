// Stand-in for Minecraft 1.21 (intermediary name of KeyInput): plain host code for running the mods, not the real game.
package net.minecraft;

/** A key press: the key code (256 is Escape). */
public record class_11908(int comp_4795) {
}
