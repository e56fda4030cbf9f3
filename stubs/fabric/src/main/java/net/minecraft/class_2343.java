// Stand-in for Minecraft 1.21 (intermediary name of BlockEntityProvider): plain host code for running the mods, not the real game.
package net.minecraft;

/** A block that has a block entity; the level creates it when the block is set. */
public interface class_2343 {
	class_2586 method_10123(class_2338 pos, class_2680 state);
}
