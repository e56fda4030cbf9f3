// Stand-in for Minecraft 1.21 (intermediary name of RenderLayers): plain host code for running the mods, not the real game.
package net.minecraft;

public final class class_12249 {
	private class_12249() {
	}

	public static class_1921 method_76000(class_2960 texture) {
		return new class_1921(texture);
	}
}
