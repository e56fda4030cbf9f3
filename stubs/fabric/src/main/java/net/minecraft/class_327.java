// Stand-in for Minecraft 1.21 (intermediary name of TextRenderer): plain host code for running the mods, not the real game.
package net.minecraft;

import org.joml.Matrix4f;

/** Text measuring with a fixed advance of 6 pixels a character (the usual glyph width of the default font); drawing does nothing. */
public class class_327 {
	private static final int ADVANCE = 6;

	public int method_1727(String text) {
		return text.codePointCount(0, text.length()) * ADVANCE;
	}

	public int method_27525(class_2561 text) {
		return method_1727(text.getString());
	}

	public void method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
	}

	public enum class_6415 {
		field_33993
	}
}
