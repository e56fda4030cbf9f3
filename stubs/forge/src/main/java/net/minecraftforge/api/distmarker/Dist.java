// Stand-in for Forge 1.20.1 (Dist): plain host code for running the mods, not the real Forge.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
