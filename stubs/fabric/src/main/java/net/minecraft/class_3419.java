// Stand-in for Minecraft 1.21 (intermediary name of SoundCategory): plain host code for running the mods, not the real game.
package net.minecraft;

public enum class_3419 {
	field_15250, field_15245, field_15248, field_15254
}
