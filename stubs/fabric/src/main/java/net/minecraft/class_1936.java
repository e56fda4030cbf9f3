// Stand-in for Minecraft 1.21 (intermediary name of WorldAccess): plain host code for running the mods, not the real game.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** A world that can be changed. */
public interface class_1936 extends class_4538, class_10225 {
	boolean method_8652(class_2338 pos, class_2680 state, int flags);

	boolean method_8650(class_2338 pos, boolean move);

	void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

	MinecraftServer method_8503();

	class_5819 method_8409();
}
