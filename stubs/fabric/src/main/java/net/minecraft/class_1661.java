// Stand-in for Minecraft 1.21 (intermediary name of PlayerInventory): plain host code for running the mods, not the real game.
package net.minecraft;

/** A player's inventory: 36 main slots (0-8 the hotbar), 4 armour slots, the off hand (40), and the selected slot. */
public class class_1661 extends class_1277 {
	public static final int OFF_HAND_SLOT = 40;
	public final class_1657 field_7546;
	private final int[] selected;

	public class_1661(class_1657 player) {
		super(41);
		this.field_7546 = player;
		this.selected = new int[1];
	}

	/** The same slots and selected slot as another player's inventory (the client twin's). */
	class_1661(class_1657 player, class_1661 shared) {
		super(shared.stacks);
		this.field_7546 = player;
		this.selected = shared.selected;
	}

	public int method_67532() {
		return selected[0];
	}

	public class_1799 method_7391() {
		return stacks.get(selected[0]);
	}

	public boolean method_7379(class_1799 stack) {
		for (class_1799 own : stacks)
			if (!own.method_7960() && class_1799.method_31577(own, stack))
				return true;
		return false;
	}

	/** Puts the stack into stacks of the same item with room, then into empty main slots; in creative it is used up. */
	public boolean method_7394(class_1799 stack) {
		if (stack.method_7960())
			return false;
		int before = stack.method_7947();
		for (int i = 0; i < 36 && !stack.method_7960(); i++) {
			class_1799 own = stacks.get(i);
			if (!own.method_7960() && class_1799.method_31577(own, stack)) {
				int moved = Math.min(stack.method_7947(), own.method_7914() - own.method_7947());
				own.method_7933(moved);
				stack.method_7934(moved);
			}
		}
		for (int i = 0; i < 36 && !stack.method_7960(); i++)
			if (stacks.get(i).method_7960()) {
				stacks.set(i, stack.method_7972());
				stack.method_7939(0);
			}
		if (stack.method_7947() == before && field_7546.method_68878()) {
			stack.method_7939(0);
			return true;
		}
		return stack.method_7947() < before;
	}

	/** Puts the stack in as method_7394 does and drops at the player what does not fit. */
	public void method_7398(class_1799 stack) {
		method_7394(stack);
		if (!stack.method_7960())
			field_7546.method_37908().standinDrops.add(stack);
	}
}
