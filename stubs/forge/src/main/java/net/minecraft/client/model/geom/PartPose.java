// Stand-in for Minecraft 1.20.1 (mojmap name of PartPose, SRG method names): plain host code for running the mods, not the real game.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z) {
	public static PartPose m_171419_(float x, float y, float z) {
		return new PartPose(x, y, z);
	}
}
