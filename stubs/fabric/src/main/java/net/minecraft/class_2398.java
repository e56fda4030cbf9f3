// Stand-in for Minecraft 1.21 (intermediary name of ParticleTypes): plain host code for running the mods, not the real game.
package net.minecraft;

public final class class_2398 {
	public static final class_2394 field_11207 = new class_2394() {
	};
}
