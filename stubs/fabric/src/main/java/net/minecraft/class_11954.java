// Stand-in for Minecraft 1.21 (intermediary name of BlockEntityRenderState): plain host code for running the mods, not the real game.
package net.minecraft;

/** What a block-entity renderer draws; the subclass holds the fields it reads. */
public class class_11954 {
	/** Fills the base fields the game's own renderers read; this host has none of those, so nothing is kept. */
	public static void method_74399(class_2586 blockEntity, class_11954 state, class_11683.class_11792 crumblingOverlay) {
	}
}
