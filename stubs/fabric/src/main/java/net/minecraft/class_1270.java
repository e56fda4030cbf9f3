// Stand-in for Minecraft 1.21 (intermediary name of ScreenHandlerFactory): plain host code for running the mods, not the real game.
package net.minecraft;

@FunctionalInterface
public interface class_1270 {
	class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player);
}
