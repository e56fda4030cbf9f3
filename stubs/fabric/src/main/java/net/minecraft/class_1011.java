// Stand-in for Minecraft 1.21 (intermediary name of NativeImage): plain host code for running the mods, not the real game.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/** An image held as ARGB pixels; reading decodes the stream with javax.imageio. */
public class class_1011 implements AutoCloseable {
	private final int width;
	private final int height;
	private final int[] pixels;

	public class_1011(int width, int height, boolean useStb) {
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
	}

	public static class_1011 method_4309(InputStream stream) throws IOException {
		BufferedImage decoded = ImageIO.read(stream);
		if (decoded == null)
			throw new IOException("Not an image");
		class_1011 image = new class_1011(decoded.getWidth(), decoded.getHeight(), false);
		decoded.getRGB(0, 0, image.width, image.height, image.pixels, 0, image.width);
		return image;
	}

	public int method_4307() {
		return width;
	}

	public int method_4323() {
		return height;
	}

	public int method_61940(int x, int y) {
		return pixels[index(x, y)];
	}

	public void method_61941(int x, int y, int argb) {
		pixels[index(x, y)] = argb;
	}

	private int index(int x, int y) {
		if (x < 0 || y < 0 || x >= width || y >= height)
			throw new IllegalArgumentException("(" + x + ", " + y + ") outside " + width + "x" + height);
		return y * width + x;
	}

	/** Frees the image; the stand-in keeps its pixels in Java memory, so nothing is left to free. */
	@Override
	public void close() {
	}
}
