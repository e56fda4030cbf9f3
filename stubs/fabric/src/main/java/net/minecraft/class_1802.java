// Stand-in for Minecraft 1.21 (intermediary name of Items): plain host code for running the mods, not the real game.
package net.minecraft;

/** The game's own items that the stand-in needs. */
public final class class_1802 {
	public static final class_1792 field_8162 = class_2378.method_10230(class_7923.field_41178, class_2960.method_60656("air"), new class_1792(new class_1792.class_1793()));

	static void standinBootstrap() {
	}
}
