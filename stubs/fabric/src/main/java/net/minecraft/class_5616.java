// Stand-in for Minecraft 1.21 (intermediary name of BlockEntityRendererFactories): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** The renderer factory registered for each block-entity type. */
public final class class_5616 {
	private static final Map<class_2591<?>, class_5614<?, ?>> FACTORIES = new HashMap<>();

	private class_5616() {
	}

	public static <T extends class_2586, S extends class_11954> void method_32144(class_2591<? extends T> type, class_5614<T, S> factory) {
		FACTORIES.put(type, factory);
	}

	/** Builds the renderer registered for the type, or null when none is (for tests). */
	@SuppressWarnings("unchecked")
	public static <T extends class_2586, S extends class_11954> class_827<T, S> standinCreate(class_2591<? extends T> type) {
		class_5614<T, S> factory = (class_5614<T, S>) FACTORIES.get(type);
		return factory == null ? null : factory.create(new class_5614.class_5615());
	}
}
