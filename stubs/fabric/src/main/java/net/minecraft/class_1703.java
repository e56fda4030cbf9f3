// Stand-in for Minecraft 1.21 (intermediary name of ScreenHandler): plain host code for running the mods, not the real game.
package net.minecraft;

/** A menu: its type and sync id. */
public abstract class class_1703 {
	private final class_3917<?> type;
	public final int field_7763;

	protected class_1703(class_3917<?> type, int syncId) {
		this.type = type;
		this.field_7763 = syncId;
	}

	public class_3917<?> method_17358() {
		return type;
	}

	public abstract boolean method_7597(class_1657 player);

	public abstract class_1799 method_7601(class_1657 player, int slot);

	public void method_7595(class_1657 player) {
	}

	/** The comparator level (0-15) of an inventory: how full its slots are on average. */
	public static int method_7618(class_1263 inventory) {
		if (inventory == null)
			return 0;
		float fullness = 0;
		boolean any = false;
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 stack = inventory.method_5438(i);
			if (!stack.method_7960()) {
				fullness += (float) stack.method_7947() / stack.method_7914();
				any = true;
			}
		}
		fullness /= inventory.method_5439();
		return class_3532.method_15357(fullness * 14) + (any ? 1 : 0);
	}
}
