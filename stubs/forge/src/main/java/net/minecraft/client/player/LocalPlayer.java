// Stand-in for Minecraft 1.20.1 (mojmap name of LocalPlayer, SRG method names): plain host code for running the mods, not the real game.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
	private final Minecraft minecraft;

	public LocalPlayer(Minecraft minecraft, Level level) {
		super(level);
		this.minecraft = minecraft;
	}

	@Override
	public void m_6915_() {
		minecraft.m_91152_(null);
		super.m_6915_();
	}
}
