// Stand-in for Minecraft 1.20.1 (mojmap name of Rarity): plain host code for running the mods, not the real game.
package net.minecraft.world.item;

public enum Rarity {
	COMMON, EPIC
}
