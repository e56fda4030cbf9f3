// Stand-in for Minecraft 1.21 (intermediary name of Fluid): plain host code for running the mods, not the real game.
package net.minecraft;

/** A fluid; its still state is what a waterlogged block reports. */
public class class_3611 {
	private final class_3610 still = new class_3610(this, true);
	private final class_3610 flowing = new class_3610(this, false);
	private final int tickRate;

	class_3611(int tickRate) {
		this.tickRate = tickRate;
	}

	public class_3610 method_15729(boolean falling) {
		return still;
	}

	public class_3610 method_15785() {
		return still;
	}

	public class_3610 standinFlowing() {
		return flowing;
	}

	public int method_15789(class_4538 world) {
		return tickRate;
	}
}
