// Stand-in for Minecraft 1.21 (intermediary name of VertexConsumerProvider): plain host code for running the mods, not the real game.
package net.minecraft;

public interface class_4597 {
	/** The immediate buffers; drawing them does nothing here. */
	class class_4598 implements class_4597 {
		public void method_22993() {
		}
	}
}
