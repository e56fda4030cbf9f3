/*
 * Keeps one item stack on a block and saves it under the "Item" key. Every slot-indexed container
 * call is answered from that single field. The public constructor uses TRAFFICLIGHT, and
 * subclasses pass their own type through the protected one.
 */
package de.zaltatia.sarosroadsignsmod.block.entity;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlockEntities;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * A one-slot container: the light blocks drop its contents when removed and give comparators
 * its fill level. The other light kinds extend it with their own type.
 */
public class TrafficlightBlockEntity extends class_2586 implements class_1263 {
	/**
	 * Starts as the empty stack field_8037 rather than null, and clearing resets it to that value.
	 */
	private class_1799 stack = class_1799.field_8037;

	public TrafficlightBlockEntity(class_2338 pos, class_2680 state) {
		this(SarosRoadSignsModModBlockEntities.TRAFFICLIGHT, pos, state);
	}

	protected TrafficlightBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
		super(type, pos, state);
	}

	@Override
	protected void method_11014(class_11368 input) {
		super.method_11014(input);
		// A missing "Item" entry loads as the empty stack. This matches the write side, which
		// skips empty stacks.
		stack = input.method_71426("Item", class_1799.field_24671).orElse(class_1799.field_8037);
	}

	@Override
	protected void method_11007(class_11372 output) {
		super.method_11007(output);
		if (!stack.method_7960())
			output.method_71468("Item", class_1799.field_24671, stack);
	}

	public int method_5439() {
		return 1;
	}

	public boolean method_5442() {
		return stack.method_7960();
	}

	/**
	 * The slot index is never checked, so every index reaches the one stack.
	 */
	public class_1799 method_5438(int slot) {
		return stack;
	}

	/**
	 * Works on the held stack object itself. Unlike method_5441, it leaves the field pointing at
	 * that same object.
	 */
	public class_1799 method_5434(int slot, int amount) {
		return stack.method_7971(amount);
	}

	public class_1799 method_5441(int slot) {
		class_1799 removed = stack;
		stack = class_1799.field_8037;
		return removed;
	}

	public void method_5447(int slot, class_1799 stack) {
		this.stack = stack;
	}

	public boolean method_5443(class_1657 player) {
		return true;
	}

	public void method_5448() {
		stack = class_1799.field_8037;
	}
}
