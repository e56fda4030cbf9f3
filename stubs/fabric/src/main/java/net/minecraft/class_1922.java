// Stand-in for Minecraft 1.21 (intermediary name of BlockView): plain host code for running the mods, not the real game.
package net.minecraft;

/** Something that can be asked for the block states, fluids and block entities at positions. */
public interface class_1922 {
	class_2586 method_8321(class_2338 pos);

	class_2680 method_8320(class_2338 pos);

	class_3610 method_8316(class_2338 pos);
}
