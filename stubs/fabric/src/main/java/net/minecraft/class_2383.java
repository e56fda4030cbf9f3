// Stand-in for Minecraft 1.21 (intermediary name of HorizontalFacingBlock): plain host code for running the mods, not the real game.
package net.minecraft;

/** A block facing one of the four horizontal directions. */
public abstract class class_2383 extends class_2248 {
	public static final class_2754<class_2350> field_11177 = class_2741.field_12481;

	protected class_2383(class_4970.class_2251 settings) {
		super(settings);
	}
}
