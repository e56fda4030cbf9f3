// Stand-in for Minecraft 1.21 (intermediary name of ClientWorld): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/** The client's view of the level: the same block states and block entities as the server world. */
public class class_638 extends class_1937 {
	public final List<class_746> standinPlayers = new ArrayList<>();

	public class_638(class_1937.Level level) {
		super(level, true);
	}

	@Override
	public MinecraftServer method_8503() {
		return null;
	}

	@Override
	public List<class_746> method_18456() {
		return standinPlayers;
	}
}
