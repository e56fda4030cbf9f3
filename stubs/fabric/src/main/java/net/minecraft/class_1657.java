// Stand-in for Minecraft 1.21 (intermediary name of PlayerEntity): plain host code for running the mods, not the real game.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

/** A player: inventory (whose selected slot and off-hand slot are the hands), game mode, open menu, messages. */
public abstract class class_1657 extends class_1309 {
	private final String name;
	private final class_1661 inventory;
	public class_1703 field_7512;
	/** The messages sent to this player, as their text; overlay ones (action bar) too. */
	public final List<String> standinMessages = new ArrayList<>();
	class_1934 gameMode = class_1934.field_9215;

	protected class_1657(class_1937 world, String name, class_1661 sharedInventory) {
		super(world, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
		this.name = name;
		this.inventory = sharedInventory == null ? new class_1661(this) : new class_1661(this, sharedInventory);
	}

	@Override
	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	@Override
	public class_1799 method_5998(class_1268 hand) {
		return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.method_5438(class_1661.OFF_HAND_SLOT);
	}

	@Override
	public void method_6122(class_1268 hand, class_1799 stack) {
		inventory.method_5447(hand == class_1268.field_5808 ? inventory.method_67532() : class_1661.OFF_HAND_SLOT, stack);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		standinMessages.add(message.getString());
	}

	public OptionalInt method_17355(class_3908 factory) {
		return OptionalInt.empty();
	}

	public void method_7346() {
		field_7512 = null;
	}

	public boolean method_68878() {
		return gameMode == class_1934.field_9220;
	}

	public boolean method_7325() {
		return gameMode == class_1934.field_9219;
	}

	public boolean method_36971(class_3218 world, class_2338 pos) {
		return world.method_8505(this, pos);
	}

	public GameProfile method_7334() {
		return new GameProfile(method_5667(), name);
	}

	public double method_55754() {
		return 4.5;
	}
}
