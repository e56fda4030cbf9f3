// Stand-in for Minecraft 1.21 (intermediary name of Random): plain host code for running the mods, not the real game.
package net.minecraft;

/** The game's random source. */
public final class class_5819 {
	private final java.util.Random random;

	private class_5819(long seed) {
		random = new java.util.Random(seed);
	}

	public static class_5819 method_43047() {
		return new class_5819(System.nanoTime());
	}

	public int method_43048(int bound) {
		return random.nextInt(bound);
	}

	public double method_43058() {
		return random.nextDouble();
	}
}
