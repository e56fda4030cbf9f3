// Stand-in for Minecraft 1.21 (intermediary name of PressableTextWidget): plain host code for running the mods, not the real game.
package net.minecraft;

/** A button shown as its text only. */
public class class_7077 extends class_4185 {
	public class_7077(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress, class_327 textRenderer) {
		super(x, y, width, height, message, onPress, field_40754);
	}
}
