// Stand-in for Minecraft 1.21 (intermediary name of BlockRenderType): plain host code for running the mods, not the real game.
package net.minecraft;

public enum class_2464 {
	field_11455, field_11458
}
