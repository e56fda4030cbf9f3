// Stand-in for Minecraft 1.21 (intermediary name of DrawContext): plain host code for running the mods, not the real game.
package net.minecraft;

/** The GUI drawing calls the mods make, for one frame; nothing is drawn in this host. */
public class class_332 {
	private boolean blurred;

	/** The blur behind a screen's background, which the game allows once a frame. */
	public void standinBlur() {
		if (blurred)
			throw new IllegalStateException("Can only blur once per frame");
		blurred = true;
	}

	public void method_25290(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
	}

	public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
	}

	public void method_73198(int x, int y, int width, int height, int color) {
	}

	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
	}

	public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
	}

	public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
	}
}
