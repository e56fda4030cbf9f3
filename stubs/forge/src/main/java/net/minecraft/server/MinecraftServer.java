// Stand-in for Minecraft 1.20.1 (mojmap name of MinecraftServer): plain host code for running the mods, not the real game.
package net.minecraft.server;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The server: tasks handed to it run one after another on its own thread, as the game runs them between ticks. */
public class MinecraftServer implements Executor {
	private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
		Thread server = new Thread(task, "Server thread");
		server.setDaemon(true);
		return server;
	});

	@Override
	public void execute(Runnable task) {
		thread.execute(task);
	}
}
