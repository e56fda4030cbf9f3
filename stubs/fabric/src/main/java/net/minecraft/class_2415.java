// Stand-in for Minecraft 1.21 (intermediary name of BlockMirror): plain host code for running the mods, not the real game.
package net.minecraft;

/** A mirroring: LEFT_RIGHT swaps north and south, FRONT_BACK swaps west and east. */
public enum class_2415 {
	field_11302, field_11300, field_11301;

	public class_2470 method_10345(class_2350 direction) {
		boolean z = direction == class_2350.field_11043 || direction == class_2350.field_11035;
		boolean x = direction == class_2350.field_11039 || direction == class_2350.field_11034;
		return (this == field_11300 && z) || (this == field_11301 && x) ? class_2470.field_11464 : class_2470.field_11467;
	}
}
