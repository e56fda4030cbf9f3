// Stand-in for Minecraft 1.20.1 (mojmap name of Minecraft, SRG member names): plain host code for running the mods, not the real game.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

/** The client: its player in the client's view of the level and the open screen. No window is drawn. */
public class Minecraft {
	private static Minecraft instance;
	public final LocalPlayer f_91074_;
	public Screen f_91080_;

	public Minecraft(Level clientLevel) {
		instance = this;
		f_91074_ = new LocalPlayer(this, clientLevel);
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public void m_91152_(Screen screen) {
		f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, 427, 240);
	}
}
