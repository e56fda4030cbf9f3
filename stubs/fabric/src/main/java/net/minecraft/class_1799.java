// Stand-in for Minecraft 1.21 (intermediary name of ItemStack): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.Codec;

/** A stack of an item: count and data components. */
public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
	public static final Codec<class_1799> field_24671 = new Codec<>() {
	};
	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? class_1802.field_8162 : item.method_8389();
		this.count = count;
	}

	public class_1792 method_7909() {
		return method_7960() ? class_1802.field_8162 : item;
	}

	public boolean method_7960() {
		return this == field_8037 || item == class_1802.field_8162 || count <= 0;
	}

	public boolean method_31573(class_6862<class_1792> tag) {
		return tag.standinEntries.contains(method_7909());
	}

	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	public void method_7939(int count) {
		if (this != field_8037)
			this.count = count;
	}

	public void method_7933(int amount) {
		method_7939(count + amount);
	}

	public void method_7934(int amount) {
		method_7939(count - amount);
	}

	/**
	 * The limit comes from the item alone and the stack's components are ignored, unlike the game,
	 * which reads the stack's max stack size component.
	 */
	public int method_7914() {
		return item.method_7882();
	}

	public class_1799 method_7971(int amount) {
		int taken = Math.min(amount, count);
		class_1799 split = method_7972();
		split.method_7939(taken);
		method_7934(taken);
		return split;
	}

	public class_1799 method_7972() {
		if (method_7960())
			return field_8037;
		class_1799 copy = new class_1799(item, count);
		copy.components.putAll(components);
		return copy;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58694(class_9331<? extends T> type) {
		// Only components set on this stack are found here, unlike the game, which also gives the
		// item's default components.
		return (T) components.get(type);
	}

	public <T> T method_58695(class_9331<? extends T> type, T fallback) {
		T value = method_58694(type);
		return value != null ? value : fallback;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<? super T> type, T value) {
		if (this == field_8037)
			return null;
		return (T) (value == null ? components.remove(type) : components.put(type, value));
	}

	public static boolean method_31577(class_1799 a, class_1799 b) {
		return a.method_7909() == b.method_7909() && a.components.equals(b.components);
	}

	/** Puts back the count and components of an earlier copy of this stack. */
	public void standinRestore(class_1799 copy) {
		if (this == field_8037)
			return;
		count = copy.count;
		components.clear();
		components.putAll(copy.components);
	}

	@Override
	public String toString() {
		return method_7947() + " " + method_7909();
	}
}
