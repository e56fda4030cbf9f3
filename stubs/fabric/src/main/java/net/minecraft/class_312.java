// Stand-in for Minecraft 1.21 (intermediary name of Mouse): plain host code for running the mods, not the real game.
package net.minecraft;

/** The mouse. Its scroll handler is the target of the road-blocks mod's client mixin; the stand-in applies no mixins. */
public class class_312 {
	/** A turn of the scroll wheel; the stand-in has no real mouse, so nothing calls it. */
	public void method_1598(long window, double horizontal, double vertical) {
	}
}
