// Stand-in for Minecraft 1.21 (intermediary name of Rarity): plain host code for running the mods, not the real game.
package net.minecraft;

public enum class_1814 {
	field_8906, field_8907, field_8903, field_8904
}
