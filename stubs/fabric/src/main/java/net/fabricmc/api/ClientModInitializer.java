// Stand-in for Fabric Loader (net.fabricmc.api.ClientModInitializer): plain host code for running the mods, not the real loader.
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
