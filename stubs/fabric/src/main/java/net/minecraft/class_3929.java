// Stand-in for Minecraft 1.21 (intermediary name of HandledScreens): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** The screen factory registered for each menu type. */
public final class class_3929 {
	private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

	private class_3929() {
	}

	public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
		PROVIDERS.put(type, provider);
	}

	/** Builds the screen registered for the menu's type, or null when the client has none for it. */
	@SuppressWarnings("unchecked")
	public static <M extends class_1703> class_437 standinCreate(class_3917<?> type, M handler, class_1661 inventory, class_2561 title) {
		class_3930<M, ?> provider = (class_3930<M, ?>) PROVIDERS.get(type);
		return provider == null ? null : provider.method_17543(handler, inventory, title);
	}

	@FunctionalInterface
	public interface class_3930<T extends class_1703, U extends class_437> {
		U method_17543(T handler, class_1661 inventory, class_2561 title);
	}
}
