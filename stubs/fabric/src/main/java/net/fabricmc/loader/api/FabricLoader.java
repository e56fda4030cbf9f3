// Stand-in for Fabric Loader (net.fabricmc.loader.api.FabricLoader): plain host code for running the mods, not the real loader.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private Path gameDir = Paths.get("run");

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getGameDir() {
		return gameDir;
	}

	public Path getConfigDir() {
		return gameDir.resolve("config");
	}

	/** Set by the stand-in launcher before the mods start. */
	public void standinSetGameDir(Path dir) {
		gameDir = dir;
	}
}
