// Stand-in for Minecraft 1.21 (intermediary name of GameMode): plain host code for running the mods, not the real game.
package net.minecraft;

public enum class_1934 {
	field_9215, field_9220, field_9216, field_9219
}
