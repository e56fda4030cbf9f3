// Stand-in for Minecraft 1.21 (intermediary name of StateManager): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Every state of an owner: one state per combination of its properties' values, made once. */
public class class_2689<O, S extends class_2680> {
	private final Map<String, class_2769<?>> properties;
	private final List<S> states = new ArrayList<>();
	final Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();

	private class_2689(O owner, Map<String, class_2769<?>> properties, StateFactory<O, S> factory) {
		this.properties = properties;
		List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
		combos.add(new LinkedHashMap<>());
		for (class_2769<?> property : properties.values()) {
			List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<class_2769<?>, Comparable<?>> combo : combos)
				for (Comparable<?> value : property.method_11898()) {
					Map<class_2769<?>, Comparable<?>> copy = new LinkedHashMap<>(combo);
					copy.put(property, value);
					next.add(copy);
				}
			combos = next;
		}
		for (Map<class_2769<?>, Comparable<?>> combo : combos) {
			S state = factory.create(owner, combo, table);
			states.add(state);
			table.put(combo, state);
		}
	}

	public S method_11664() {
		return states.get(0);
	}

	public class_2769<?> method_11663(String name) {
		return properties.get(name);
	}

	/** Makes a state from its owner, its values and the table of its siblings. */
	public interface StateFactory<O, S> {
		S create(O owner, Map<class_2769<?>, Comparable<?>> values, Map<Map<class_2769<?>, Comparable<?>>, S> table);
	}

	public static class class_2690<O, S extends class_2680> {
		private final O owner;
		private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

		public class_2690(O owner) {
			this.owner = owner;
		}

		public class_2690<O, S> method_11667(class_2769<?>... added) {
			for (class_2769<?> property : added) {
				if (properties.containsKey(property.method_11899()))
					throw new IllegalArgumentException("Duplicate property " + property.method_11899() + " in " + owner);
				properties.put(property.method_11899(), property);
			}
			return this;
		}

		public class_2689<O, S> standinBuild(StateFactory<O, S> factory) {
			return new class_2689<>(owner, properties, factory);
		}
	}
}
