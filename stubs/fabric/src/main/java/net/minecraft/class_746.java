// Stand-in for Minecraft 1.21 (intermediary name of ClientPlayerEntity): plain host code for running the mods, not the real game.
package net.minecraft;

/** The client's player, the twin of a server player: same inventory, same position. */
public class class_746 extends class_1657 {
	public class_3222 standinServer;

	public class_746(class_638 world, String name, class_1661 sharedInventory) {
		super(world, name, sharedInventory);
	}

	@Override
	protected class_1297 standinTwin() {
		return standinServer;
	}

	/** Closes the screen and, as the game's packet would, the server player's menu. */
	@Override
	public void method_7346() {
		super.method_7346();
		class_310.method_1551().method_1507(null);
		if (standinServer != null && standinServer.field_7512 != null) {
			standinServer.field_7512.method_7595(standinServer);
			standinServer.field_7512 = null;
		}
	}
}
