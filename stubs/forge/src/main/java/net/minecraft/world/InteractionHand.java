// Stand-in for Minecraft 1.20.1 (mojmap name of InteractionHand): plain host code for running the mods, not the real game.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
