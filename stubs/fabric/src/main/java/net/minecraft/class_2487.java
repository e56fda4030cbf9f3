// Stand-in for Minecraft 1.21 (intermediary name of NbtCompound): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.mojang.serialization.Codec;

/** An NBT compound as a map from keys to values (numbers, strings, compounds); booleans are kept as bytes, as in the game. */
public final class class_2487 {
	public static final Codec<class_2487> field_25128 = new Codec<>() {
	};
	private final Map<String, Object> entries = new LinkedHashMap<>();

	public boolean method_10545(String key) {
		return entries.containsKey(key);
	}

	public Set<String> method_10541() {
		return entries.keySet();
	}

	public void method_10551(String key) {
		entries.remove(key);
	}

	public void method_10569(String key, int value) {
		entries.put(key, value);
	}

	public void method_10549(String key, double value) {
		entries.put(key, value);
	}

	public void method_10556(String key, boolean value) {
		entries.put(key, (byte) (value ? 1 : 0));
	}

	public void method_10582(String key, String value) {
		entries.put(key, value);
	}

	/** Puts a value as a codec would write it; the stand-in keeps the value itself. */
	<T> void standinPut(String key, T value) {
		entries.put(key, value instanceof class_2487 c ? c.method_10553() : value);
	}

	@SuppressWarnings("unchecked")
	<T> T standinGet(String key) {
		Object value = entries.get(key);
		return (T) (value instanceof class_2487 c ? c.method_10553() : value);
	}

	public Optional<Integer> method_10550(String key) {
		return entries.get(key) instanceof Number n ? Optional.of(n.intValue()) : Optional.empty();
	}

	public Optional<Double> method_10574(String key) {
		return entries.get(key) instanceof Number n ? Optional.of(n.doubleValue()) : Optional.empty();
	}

	public Optional<Boolean> method_10577(String key) {
		return entries.get(key) instanceof Number n ? Optional.of(n.byteValue() != 0) : Optional.empty();
	}

	public Optional<String> method_10558(String key) {
		return entries.get(key) instanceof String s ? Optional.of(s) : Optional.empty();
	}

	public class_2487 method_10553() {
		class_2487 copy = new class_2487();
		entries.forEach((k, v) -> copy.entries.put(k, v instanceof class_2487 c ? c.method_10553() : v));
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2487 c && c.entries.equals(entries);
	}

	@Override
	public int hashCode() {
		return entries.hashCode();
	}

	@Override
	public String toString() {
		return entries.toString();
	}
}
