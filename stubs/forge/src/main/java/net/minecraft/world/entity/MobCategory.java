// Stand-in for Minecraft 1.20.1 (mojmap name of MobCategory): plain host code for running the mods, not the real game.
package net.minecraft.world.entity;

public enum MobCategory {
	MISC
}
