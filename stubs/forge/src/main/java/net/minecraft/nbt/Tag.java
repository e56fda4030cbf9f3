// Stand-in for Minecraft 1.20.1 (mojmap name of Tag): plain host code for running the mods, not the real game.
package net.minecraft.nbt;

public interface Tag {
}
