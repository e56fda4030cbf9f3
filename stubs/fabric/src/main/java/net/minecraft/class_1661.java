// Stand-in for Minecraft 1.21 (intermediary name of PlayerInventory): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A player's inventory: 36 main slots (0-8 the hotbar), 4 armour slots, the off hand (40), and the selected slot. */
public class class_1661 implements class_1263 {
	public static final int OFF_HAND_SLOT = 40;
	public final class_1657 field_7546;
	private final List<class_1799> stacks;
	private final int[] selected;

	public class_1661(class_1657 player) {
		this.field_7546 = player;
		this.stacks = new ArrayList<>(Collections.nCopies(41, class_1799.field_8037));
		this.selected = new int[1];
	}

	/** The same slots and selected slot as another player's inventory (the client twin's). */
	class_1661(class_1657 player, class_1661 shared) {
		this.field_7546 = player;
		this.stacks = shared.stacks;
		this.selected = shared.selected;
	}

	public int method_67532() {
		return selected[0];
	}

	public class_1799 method_7391() {
		return stacks.get(selected[0]);
	}

	@Override
	public int method_5439() {
		return stacks.size();
	}

	@Override
	public boolean method_5442() {
		return stacks.stream().allMatch(class_1799::method_7960);
	}

	@Override
	public class_1799 method_5438(int slot) {
		return stacks.get(slot);
	}

	@Override
	public class_1799 method_5434(int slot, int amount) {
		class_1799 stack = stacks.get(slot);
		return stack.method_7960() ? class_1799.field_8037 : stack.method_7971(amount);
	}

	@Override
	public class_1799 method_5441(int slot) {
		return stacks.set(slot, class_1799.field_8037);
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		stacks.set(slot, stack);
	}

	@Override
	public void method_5431() {
	}

	@Override
	public boolean method_5443(class_1657 player) {
		return true;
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
}
