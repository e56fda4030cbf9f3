// Stand-in for Minecraft 1.21 (intermediary name of VertexConsumer): plain host code for running the mods, not the real game.
package net.minecraft;

import org.joml.Matrix4f;

/** Takes the vertices of a quad, one attribute at a time. */
public interface class_4588 {
	class_4588 method_22918(Matrix4f matrix, float x, float y, float z);

	class_4588 method_1336(int red, int green, int blue, int alpha);

	class_4588 method_22913(float u, float v);

	class_4588 method_22922(int overlay);

	class_4588 method_60803(int light);

	class_4588 method_22914(float x, float y, float z);
}
