// Stand-in for Minecraft 1.21 (intermediary name of Blocks): plain host code for running the mods, not the real game.
package net.minecraft;

/** The game's own blocks that the mods and tests use. */
public final class class_2246 {
	public static final class_2248 field_10124 = register("air", new class_2248(settings("air").method_9634().standinReplaceable()));
	/**
	 * Water here is a plain block that only reports a still water fluid state, unlike the game's
	 * fluid block.
	 */
	public static final class_2248 field_10382 = register("water", new class_2248(settings("water").method_9634().standinReplaceable()) {
		@Override
		protected class_3610 method_9545(class_2680 state) {
			return class_3612.field_15910.method_15729(false);
		}
	});
	public static final class_2248 field_10340 = register("stone", new class_2248(settings("stone").method_9629(1.5f, 6f).method_29292()));
	/**
	 * A plain block without the layers property, unlike the game's layered snow.
	 */
	public static final class_2248 field_10477 = register("snow", new class_2248(settings("snow").method_9632(0.1f).method_9626(class_2498.field_11548)));
	public static final class_2248 field_10136 = register("smooth_stone_slab", new class_2482(settings("smooth_stone_slab").method_9629(2f, 6f)));

	public static final class_2248 field_10002 = register("redstone_block", new class_2248(settings("redstone_block").method_9629(5f, 6f).method_29292()) {
		@Override
		protected boolean method_9506(class_2680 state) {
			return true;
		}

		@Override
		protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
			return 15;
		}
	});

	private static class_4970.class_2251 settings(String id) {
		return class_4970.class_2251.method_9637().method_63500(class_5321.method_29179(class_7924.field_41254, class_2960.method_60656(id)));
	}

	private static class_2248 register(String id, class_2248 block) {
		return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
	}

	static void standinBootstrap() {
	}
}
