// Stand-in for Minecraft 1.20.1 (mojmap name of GuiGraphics, SRG method names): plain host code for running the mods, not the real game.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;

/** Nothing is drawn in the stand-in. */
public class GuiGraphics {
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}
}
