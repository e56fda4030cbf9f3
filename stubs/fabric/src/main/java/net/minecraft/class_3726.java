// Stand-in for Minecraft 1.21 (intermediary name of ShapeContext): plain host code for running the mods, not the real game.
package net.minecraft;

/** Who a shape is asked for; the stand-in only knows "nobody in particular". */
public interface class_3726 {
	static class_3726 method_16194() {
		return Absent.INSTANCE;
	}

	enum Absent implements class_3726 {
		INSTANCE
	}
}
