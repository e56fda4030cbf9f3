// Stand-in for Minecraft 1.21 (intermediary name of ServerPlayerEntity): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.OptionalInt;

import net.minecraft.server.MinecraftServer;

/** The server's player. standin.Interactions.join makes it with its client twin. */
public class class_3222 extends class_1657 {
	private final MinecraftServer server;
	public class_746 standinClient;
	/** The player's operator level, as its commands are checked against. */
	public int standinPermissionLevel = 4;

	public class_3222(MinecraftServer server, class_3218 world, String name) {
		super(world, name, null);
		this.server = server;
	}

	@Override
	protected class_1297 standinTwin() {
		return standinClient;
	}

	public class_3218 method_51469() {
		return (class_3218) method_73183();
	}

	public boolean method_7336(class_1934 mode) {
		if (gameMode == mode)
			return false;
		gameMode = mode;
		if (standinClient != null)
			standinClient.gameMode = mode;
		return true;
	}

	@Override
	public OptionalInt method_17355(class_3908 factory) {
		if (field_7512 != null)
			method_7346();
		standin.Menus.open(this, factory);
		return field_7512 == null ? OptionalInt.empty() : OptionalInt.of(field_7512.field_7763);
	}

	/** Closes the open menu here and, as the game's packet would, on the client with its screen. */
	@Override
	public void method_7346() {
		if (field_7512 != null)
			field_7512.method_7595(this);
		super.method_7346();
		if (standinClient != null && standinClient.field_7512 != null) {
			standinClient.field_7512 = null;
			class_310.method_1551().method_1507(null);
		}
	}
}
