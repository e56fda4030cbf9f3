// Stand-in for Minecraft 1.20.1 (mojmap name of Registry): plain host code for running the mods, not the real game.
package net.minecraft.core;

/** Only the type; the entries live in net.minecraftforge.registries.ForgeRegistry. */
public interface Registry<T> {
}
