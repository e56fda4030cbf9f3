// Stand-in for Minecraft 1.20.1 (mojmap name of RenderSystem): plain host code for running the mods, not the real game.
package com.mojang.blaze3d.systems;

/** Nothing is drawn in the stand-in. */
public final class RenderSystem {
	public static void setShaderColor(float red, float green, float blue, float alpha) {
	}

	public static void enableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void disableBlend() {
	}
}
