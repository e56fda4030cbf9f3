// Stand-in for Minecraft 1.21 (intermediary name of FluidState): plain host code for running the mods, not the real game.
package net.minecraft;

/** The fluid at a position and whether it is a still source. */
public final class class_3610 {
	private final class_3611 fluid;
	private final boolean still;

	class_3610(class_3611 fluid, boolean still) {
		this.fluid = fluid;
		this.still = still;
	}

	public class_3611 method_15772() {
		return fluid;
	}

	public boolean method_15769() {
		return fluid == class_3612.field_15906;
	}

	public boolean method_15771() {
		return still && !method_15769();
	}
}
