// Stand-in for Minecraft 1.21 (intermediary name of Registries): plain host code for running the mods, not the real game.
package net.minecraft;

/** The game's registries. The game's own entries (air, water, snow, sounds...) are registered when this class loads. */
public final class class_7923 {
	public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.field_41254, class_2960.method_60656("air"));
	public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197, class_2960.method_60656("air"));
	public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(class_7924.field_41255, null);
	public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(class_7924.field_41207, null);
	public static final class_2378<class_3414> field_41172 = new class_2378<>(class_7924.field_41225, null);
	public static final class_2378<class_1761> field_44687 = new class_2378<>(class_7924.field_44688, null);

	static {
		class_2246.standinBootstrap();
		class_1802.standinBootstrap();
		class_3417.standinBootstrap();
	}
}
