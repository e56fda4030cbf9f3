// Stand-in for Minecraft 1.21 (intermediary name of ScheduledTickView): plain host code for running the mods, not the real game.
package net.minecraft;

/** Where block and fluid ticks are scheduled. */
public interface class_10225 {
	void method_64312(class_2338 pos, class_3611 fluid, int delay);
}
