// Stand-in for Minecraft 1.21 (intermediary name of NativeImageBackedTexture): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.function.Supplier;

/** A texture made from an image in memory; nothing is uploaded. */
public class class_1043 extends class_1044 {
	private final class_1011 image;

	public class_1043(Supplier<String> nameSupplier, class_1011 image) {
		this.image = image;
	}

	public class_1011 method_4525() {
		return image;
	}
}
