// Stand-in for Minecraft 1.21 (intermediary name of ItemTags): plain host code for running the mods, not the real game.
package net.minecraft;

public final class class_3489 {
	public static final class_6862<class_1792> field_42614 = new class_6862<>(class_2960.method_60656("pickaxes"));
}
