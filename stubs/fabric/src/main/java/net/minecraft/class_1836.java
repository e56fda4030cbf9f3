// Stand-in for Minecraft 1.21 (intermediary name of TooltipType): plain host code for running the mods, not the real game.
package net.minecraft;

/** Whether a tooltip is basic or advanced. */
public interface class_1836 {
	class_1836 field_41070 = new class_1836() {
	};
}
