// Stand-in for Minecraft 1.21 (intermediary name of ItemGroup.DisplayContext): plain host code for running the mods, not the real game.
package net.minecraft;

/** What a creative tab's entries are collected for; the stand-in's holds nothing. */
public final class class_8128 {
	class_8128() {
	}
}
