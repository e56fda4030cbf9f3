// Stand-in for Minecraft 1.21 (intermediary name of ResourceManager): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

/** The resources of the loaded packs by id. */
public interface class_3300 {
	Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate);

	Optional<class_3298> method_14486(class_2960 id);
}
