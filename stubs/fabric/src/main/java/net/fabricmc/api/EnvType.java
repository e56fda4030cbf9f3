// Stand-in for Fabric Loader (net.fabricmc.api.EnvType): plain host code for running the mods, not the real loader.
package net.fabricmc.api;

public enum EnvType {
	CLIENT, SERVER
}
