// Stand-in for Minecraft 1.21 (intermediary name of RenderPipelines): plain host code for running the mods, not the real game.
package net.minecraft;

/** Render pipelines, known here by their names only. */
public final class class_10799 {
	public static final String field_56883 = "minecraft:pipeline/gui_textured";

	private class_10799() {
	}
}
