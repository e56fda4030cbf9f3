// Stand-in for Minecraft 1.21 (intermediary name of TexturedButtonWidget): plain host code for running the mods, not the real game.
package net.minecraft;

/** A button drawn from sprites (not drawn here), with no message. */
public class class_344 extends class_4185 {
	public class_344(int x, int y, int width, int height, class_8666 textures, class_4185.class_4241 onPress) {
		super(x, y, width, height, class_2561.method_43473(), onPress, field_40754);
	}
}
