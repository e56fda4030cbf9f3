// Stand-in for Minecraft 1.21 (intermediary name of BlockEntityRendererFactory): plain host code for running the mods, not the real game.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586, S extends class_11954> {
	class_827<T, S> create(class_5615 context);

	/** What a renderer is built with; this host hands it nothing. */
	class class_5615 {
	}
}
