// Stand-in for Minecraft 1.21 (intermediary name of DataComponentTypes): plain host code for running the mods, not the real game.
package net.minecraft;

public final class class_9334 {
	public static final class_9331<class_9279> field_49628 = new class_9331<>("minecraft:custom_data");
}
