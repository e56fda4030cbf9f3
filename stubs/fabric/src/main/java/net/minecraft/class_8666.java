// Stand-in for Minecraft 1.21 (intermediary name of ButtonTextures): plain host code for running the mods, not the real game.
package net.minecraft;

/** The sprites of a textured button, enabled and disabled. */
public final class class_8666 {
	private final class_2960 enabled;
	private final class_2960 disabled;

	public class_8666(class_2960 enabled, class_2960 disabled) {
		this.enabled = enabled;
		this.disabled = disabled;
	}
}
