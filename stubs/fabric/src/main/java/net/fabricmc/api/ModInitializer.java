// Stand-in for Fabric Loader (net.fabricmc.api.ModInitializer): plain host code for running the mods, not the real loader.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
