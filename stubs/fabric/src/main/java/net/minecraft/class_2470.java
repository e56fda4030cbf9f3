// Stand-in for Minecraft 1.21 (intermediary name of BlockRotation): plain host code for running the mods, not the real game.
package net.minecraft;

/** A turn about the vertical axis. */
public enum class_2470 {
	field_11467, field_11463, field_11464, field_11465;

	public class_2350 method_10503(class_2350 direction) {
		if (!direction.standinIsHorizontal())
			return direction;
		return class_2350.method_10139(direction.method_10161() + ordinal());
	}
}
