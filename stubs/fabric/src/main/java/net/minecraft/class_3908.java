// Stand-in for Minecraft 1.21 (intermediary name of NamedScreenHandlerFactory): plain host code for running the mods, not the real game.
package net.minecraft;

public interface class_3908 extends class_1270 {
	class_2561 method_5476();
}
