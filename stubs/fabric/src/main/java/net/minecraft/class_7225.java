// Stand-in for Minecraft 1.21 (intermediary name of RegistryWrapper): plain host code for running the mods, not the real game.
package net.minecraft;

/** Access to the registries, as block entities are saved with. */
public interface class_7225 {
	interface class_7874 {
	}
}
