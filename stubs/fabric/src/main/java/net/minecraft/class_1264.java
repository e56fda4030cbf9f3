// Stand-in for Minecraft 1.21 (intermediary name of ItemScatterer): plain host code for running the mods, not the real game.
package net.minecraft;

/** Drops an inventory's stacks into the world (the stand-in records them) and empties its slots. */
public final class class_1264 {
	public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 stack = inventory.method_5441(i);
			if (!stack.method_7960())
				world.standinDrops.add(stack);
		}
	}
}
