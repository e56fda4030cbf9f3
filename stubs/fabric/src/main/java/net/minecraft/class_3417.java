// Stand-in for Minecraft 1.21 (intermediary name of SoundEvents): plain host code for running the mods, not the real game.
package net.minecraft;

/** The game's own sounds that the mods play. */
public final class class_3417 {
	public static final class_3414 field_14627 = register("entity.experience_orb.pickup");
	public static final class_3414 field_14542 = register("block.anvil.break");

	/** Registers the sounds the mods look up only by id (the road signs' anvil use). */
	static void standinBootstrap() {
		register("block.anvil.use");
	}

	private static class_3414 register(String id) {
		return class_2378.method_10230(class_7923.field_41172, class_2960.method_60656(id), class_3414.method_47908(class_2960.method_60656(id)));
	}
}
