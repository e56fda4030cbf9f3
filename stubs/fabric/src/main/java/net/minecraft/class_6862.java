// Stand-in for Minecraft 1.21 (intermediary name of TagKey): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** A tag: an id naming a set of entries. The stand-in fills no tags from data; the set starts empty. */
public final class class_6862<T> {
	private final class_2960 id;
	public final Set<T> standinEntries = new HashSet<>();

	public class_6862(class_2960 id) {
		this.id = id;
	}

	public class_2960 comp_327() {
		return id;
	}
}
