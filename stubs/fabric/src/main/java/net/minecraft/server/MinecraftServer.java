// Stand-in for Minecraft 1.21 (MinecraftServer): plain host code for running the mods, not the real game.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.concurrent.Executor;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_638;

/**
 * The server: one overworld, the client's view of it sharing its block states and block entities, and the players.
 * Tasks handed to it run at once, in this one-thread host.
 */
public class MinecraftServer implements Executor {
	private final class_3218 overworld;
	private final class_3324 playerManager = new class_3324();
	public final class_638 standinClientWorld;
	/** The spawn protection radius around 0, 0 for players below operator level 2; 0 turns it off. */
	public int standinSpawnProtection;

	public MinecraftServer(Path runDir) {
		class_1937.Level level = new class_1937.Level();
		this.overworld = new class_3218(this, level);
		this.standinClientWorld = new class_638(level);
	}

	public class_3218 method_30002() {
		return overworld;
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	public boolean method_3785(class_3218 world, class_2338 pos, class_1657 player) {
		int level = player instanceof class_3222 p ? p.standinPermissionLevel : 0;
		return standinSpawnProtection > 0 && level < 2 && Math.max(Math.abs(pos.method_10263()), Math.abs(pos.method_10260())) <= standinSpawnProtection;
	}

	@Override
	public void execute(Runnable task) {
		task.run();
	}
}
