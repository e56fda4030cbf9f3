// Stand-in for Minecraft 1.21 (intermediary name of RenderLayer): plain host code for running the mods, not the real game.
package net.minecraft;

/** A render layer, known here by its texture. */
public final class class_1921 {
	private final class_2960 texture;

	class_1921(class_2960 texture) {
		this.texture = texture;
	}

	/** The texture this layer draws with (for tests). */
	public class_2960 standinTexture() {
		return texture;
	}
}
