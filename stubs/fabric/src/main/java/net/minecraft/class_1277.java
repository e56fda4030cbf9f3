// Stand-in for Minecraft 1.21 (intermediary name of SimpleInventory): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An inventory of a fixed number of slots. */
public class class_1277 implements class_1263 {
	protected final List<class_1799> stacks;

	public class_1277(int size) {
		this(new ArrayList<>(Collections.nCopies(size, class_1799.field_8037)));
	}

	class_1277(List<class_1799> stacks) {
		this.stacks = stacks;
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
}
