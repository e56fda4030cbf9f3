// Stand-in for Minecraft 1.21 (intermediary name of BlockState): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** One state of a block: the block and one value for each of its properties. States are made once, so == compares them. */
public class class_2680 {
	private final class_2248 block;
	private final Map<class_2769<?>, Comparable<?>> values;
	private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> table;

	public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values, Map<Map<class_2769<?>, Comparable<?>>, class_2680> table) {
		this.block = block;
		this.values = Collections.unmodifiableMap(values);
		this.table = table;
	}

	public class_2248 method_26204() {
		return block;
	}

	public boolean method_27852(class_2248 block) {
		return this.block == block;
	}

	public boolean method_26215() {
		return block == class_2246.field_10124;
	}

	public boolean method_45474() {
		return method_26204().standinReplaceable();
	}

	public boolean method_28498(class_2769<?> property) {
		return values.containsKey(property);
	}

	public Map<class_2769<?>, Comparable<?>> method_11656() {
		return values;
	}

	public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
		Comparable<?> value = values.get(property);
		if (value == null)
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
		return property.method_11902().cast(value);
	}

	public <T extends Comparable<T>> class_2680 method_11657(class_2769<T> property, Comparable<?> value) {
		Comparable<?> current = values.get(property);
		if (current == null)
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
		if (current.equals(value))
			return this;
		if (!property.method_11898().contains(value))
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block + ", it is not an allowed value");
		Map<class_2769<?>, Comparable<?>> key = new LinkedHashMap<>(values);
		key.put(property, value);
		return table.get(key);
	}

	public class_2680 method_26186(class_2470 rotation) {
		return block.method_9598(this, rotation);
	}

	public class_2680 method_26185(class_2415 mirror) {
		return block.method_9569(this, mirror);
	}

	public class_3610 method_26227() {
		return block.method_9545(this);
	}

	public class_265 method_26218(class_1922 world, class_2338 pos) {
		return block.method_9530(this, world, pos, class_3726.method_16194());
	}

	public class_265 method_26220(class_1922 world, class_2338 pos) {
		return block.method_9549(this, world, pos, class_3726.method_16194());
	}

	/** The block's use with the held stack, as the game's use of a block asks it first. */
	public class_1269 standinUseWithItem(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
		return block.method_55765(stack, this, world, hit.method_17777(), player, hand, hit);
	}

	/** The block's plain use, as the game asks it when the use with the stack passed. */
	public class_1269 standinUse(class_1937 world, class_1657 player, class_3965 hit) {
		return block.method_55766(this, world, hit.method_17777(), player, hit);
	}

	@Override
	public String toString() {
		String props = values.entrySet().stream().map(e -> e.getKey().method_11899() + "=" + name(e.getKey(), e.getValue())).collect(Collectors.joining(","));
		return "Block{" + class_7923.field_41175.method_10221(block) + "}" + (props.isEmpty() ? "" : "[" + props + "]");
	}

	@SuppressWarnings("unchecked")
	private static <T extends Comparable<T>> String name(class_2769<T> property, Comparable<?> value) {
		return property.method_11901((T) value);
	}
}
