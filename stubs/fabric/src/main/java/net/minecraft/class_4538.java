// Stand-in for Minecraft 1.21 (intermediary name of WorldView): plain host code for running the mods, not the real game.
package net.minecraft;

/** A readable world. */
public interface class_4538 extends class_1922 {
	boolean method_8608();

	boolean method_22347(class_2338 pos);

	boolean method_22340(class_2338 pos);
}
