// Stand-in for Minecraft 1.21 (intermediary name of Style): plain host code for running the mods, not the real game.
package net.minecraft;

/** The style of a text; the stand-in keeps its colour. */
public final class class_2583 {
	public static final class_2583 field_24360 = new class_2583(null);
	private final class_5251 color;

	private class_2583(class_5251 color) {
		this.color = color;
	}

	public class_2583 method_27703(class_5251 color) {
		return new class_2583(color);
	}
}
