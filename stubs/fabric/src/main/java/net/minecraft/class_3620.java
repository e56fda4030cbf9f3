// Stand-in for Minecraft 1.21 (intermediary name of MapColor): plain host code for running the mods, not the real game.
package net.minecraft;

/** The colour a block shows on maps. */
public final class class_3620 {
	public static final class_3620 field_16008 = new class_3620(0);
	public static final class_3620 field_16022 = new class_3620(0xFFFFFF);
	public static final class_3620 field_15978 = new class_3620(0x999999);
	public static final class_3620 field_16009 = new class_3620(0x191919);
	public final int field_16011;

	private class_3620(int color) {
		this.field_16011 = color;
	}
}
