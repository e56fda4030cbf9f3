// Stand-in for Minecraft 1.21 (intermediary name of WorldChunk): plain host code for running the mods, not the real game.
package net.minecraft;

/** The chunk holding a position; the level is kept whole, so it only remembers that it changed. */
public class class_2818 {
	private boolean needsSaving;

	public void method_65063() {
		needsSaving = true;
	}
}
