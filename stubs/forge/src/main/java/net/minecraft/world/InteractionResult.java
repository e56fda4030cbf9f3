// Stand-in for Minecraft 1.20.1 (mojmap name of InteractionResult, SRG method names): plain host code for running the mods, not the real game.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, PASS;

	public static InteractionResult m_19078_(boolean clientSide) {
		return clientSide ? SUCCESS : CONSUME;
	}
}
