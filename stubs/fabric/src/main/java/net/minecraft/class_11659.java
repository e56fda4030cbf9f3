// Stand-in for Minecraft 1.21 (intermediary name of OrderedRenderCommandQueue): plain host code for running the mods, not the real game.
package net.minecraft;

/** Where a renderer submits what it draws; a test may implement it to see the submissions. */
public interface class_11659 {
	void method_73481(class_4587 matrices, class_2680 state, int light, int overlay, int outlineColor);

	void method_73483(class_4587 matrices, class_1921 layer, Custom renderer);

	/** Draws custom geometry into the layer's vertex consumer with the current pose. */
	@FunctionalInterface
	interface Custom {
		void render(class_4587.class_4665 pose, class_4588 vertexConsumer);
	}
}
