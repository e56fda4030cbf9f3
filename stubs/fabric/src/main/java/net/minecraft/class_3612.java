// Stand-in for Minecraft 1.21 (intermediary name of Fluids): plain host code for running the mods, not the real game.
package net.minecraft;

public final class class_3612 {
	public static final class_3611 field_15906 = new class_3611(0);
	public static final class_3611 field_15910 = new class_3611(5);
}
