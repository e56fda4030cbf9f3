// Stand-in for Minecraft 1.21 (intermediary name of Registry): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/** A registry: id to entry and back, in registration order. Registering an id twice fails, as in the game. */
public class class_2378<T> implements Iterable<T> {
	private final class_5321<? extends class_2378<T>> key;
	private final class_2960 defaultId;
	private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new IdentityHashMap<>();

	public class_2378(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
		this.key = key;
		this.defaultId = defaultId;
	}

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		return method_39197(registry, class_5321.method_29179(registry.key, id), entry);
	}

	/**
	 * Registration is allowed at any time here; the game freezes its registries after startup and
	 * then throws on new entries.
	 */
	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
		class_2960 id = key.method_29177();
		if (registry.byId.containsKey(id) || registry.ids.containsKey(entry))
			throw new IllegalStateException("Adding duplicate key '" + key + "' to registry " + registry.key.method_29177());
		registry.byId.put(id, new class_6880.class_6883<>(key, entry));
		registry.ids.put(entry, id);
		return entry;
	}

	public class_2960 method_10221(T entry) {
		class_2960 id = ids.get(entry);
		return id != null ? id : defaultId;
	}

	public T method_63535(class_2960 id) {
		class_6880.class_6883<T> entry = byId.get(id);
		if (entry == null && defaultId != null)
			entry = byId.get(defaultId);
		return entry == null ? null : entry.comp_349();
	}

	public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
		return Optional.ofNullable(byId.get(id));
	}

	public Optional<class_5321<T>> method_29113(T entry) {
		class_2960 id = ids.get(entry);
		return id == null ? Optional.empty() : Optional.of(byId.get(id).method_40237());
	}

	public Set<class_2960> method_10235() {
		return byId.keySet();
	}

	@Override
	public Iterator<T> iterator() {
		return byId.values().stream().map(class_6880.class_6883::comp_349).iterator();
	}
}
