// Stand-in for Minecraft 1.21 (intermediary name of MathHelper): plain host code for running the mods, not the real game.
package net.minecraft;

public final class class_3532 {
	public static int method_15357(double value) {
		return (int) Math.floor(value);
	}
}
