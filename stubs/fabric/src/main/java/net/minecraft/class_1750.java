// Stand-in for Minecraft 1.21 (intermediary name of ItemPlacementContext): plain host code for running the mods, not the real game.
package net.minecraft;

/** A use of a held block item: the block goes where it was clicked if that block can be replaced, else beside it. */
public class class_1750 extends class_1838 {
	private final class_2338 placementPos;
	private final boolean replaceExisting;

	public class_1750(class_1838 context) {
		super(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.standinHit());
		class_2338 clicked = context.method_8037();
		replaceExisting = context.method_8045().method_8320(clicked).method_26204().standinReplaceable();
		placementPos = replaceExisting ? clicked : clicked.method_10093(context.method_8038());
	}

	@Override
	public class_2338 method_8037() {
		return placementPos;
	}

	public boolean method_7716() {
		return replaceExisting || method_8045().method_8320(placementPos).method_26204().standinReplaceable();
	}
}
