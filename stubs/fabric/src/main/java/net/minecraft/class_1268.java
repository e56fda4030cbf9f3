// Stand-in for Minecraft 1.21 (intermediary name of Hand): plain host code for running the mods, not the real game.
package net.minecraft;

public enum class_1268 {
	field_5808, field_5810
}
