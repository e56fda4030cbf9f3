// Stand-in for Minecraft 1.21 (intermediary name of TooltipDisplayComponent): plain host code for running the mods, not the real game.
package net.minecraft;

/** Which parts of a tooltip show; the stand-in shows them all. */
public final class class_10712 {
	public static final class_10712 field_56318 = new class_10712();

	private class_10712() {
	}
}
