// Stand-in for Minecraft 1.21 (intermediary name of ServerWorld): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.List;

import net.minecraft.server.MinecraftServer;

/** The server's view of the level. */
public class class_3218 extends class_1937 {
	private final MinecraftServer server;

	public class_3218(MinecraftServer server, class_1937.Level level) {
		super(level, false);
		this.server = server;
		level.server = this;
	}

	@Override
	public MinecraftServer method_8503() {
		return server;
	}

	@Override
	public List<class_3222> method_18456() {
		return server.method_3760().method_14571().stream().filter(p -> p.method_73183() == this).toList();
	}

	@Override
	public boolean method_8505(class_1657 player, class_2338 pos) {
		return !server.method_3785(this, pos, player);
	}

	public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
		level.raining = raining;
	}

	public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return count;
	}

	/** One server tick of the world's clock. */
	public void standinTick() {
		level.time++;
	}
}
