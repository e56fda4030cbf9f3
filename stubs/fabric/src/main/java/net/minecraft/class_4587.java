// Stand-in for Minecraft 1.21 (intermediary name of MatrixStack): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of transforms; the top entry holds the current position matrix. */
public class class_4587 {
	private final Deque<class_4665> stack = new ArrayDeque<>();

	public class_4587() {
		stack.push(new class_4665(new Matrix4f()));
	}

	public void method_22903() {
		stack.push(new class_4665(new Matrix4f(stack.peek().positionMatrix)));
	}

	public void method_22909() {
		stack.pop();
	}

	public void method_22904(double x, double y, double z) {
		stack.peek().positionMatrix.translate((float) x, (float) y, (float) z);
	}

	public void method_22905(float x, float y, float z) {
		stack.peek().positionMatrix.scale(x, y, z);
	}

	public void method_22907(Quaternionf rotation) {
		stack.peek().positionMatrix.rotate(rotation);
	}

	public class_4665 method_23760() {
		return stack.peek();
	}

	public static final class class_4665 {
		private final Matrix4f positionMatrix;

		class_4665(Matrix4f positionMatrix) {
			this.positionMatrix = positionMatrix;
		}

		public Matrix4f method_23761() {
			return positionMatrix;
		}
	}
}
