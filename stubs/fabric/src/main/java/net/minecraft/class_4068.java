// Stand-in for Minecraft 1.21 (intermediary name of Drawable): plain host code for running the mods, not the real game.
package net.minecraft;

public interface class_4068 {
	void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
