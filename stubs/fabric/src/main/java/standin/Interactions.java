// Stand-in for Minecraft 1.21 (the player's actions as the client and server game run them): plain host code for running the mods, not the real game.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

/**
 * A player's actions as the game runs them: first on the client (its player in the client world), then on the server.
 * Client and server players share one inventory; what the client side did to its stacks is its prediction, which the
 * server's sync replaces, so it is undone before the server side runs.
 */
public final class Interactions {
	private Interactions() {
	}

	/** A new player in the overworld, with its client twin in the client world; both stand at 0.5, 1, 0.5. */
	public static class_3222 join(MinecraftServer server, String name) {
		class_3222 player = new class_3222(server, server.method_30002(), name);
		class_746 client = new class_746(server.standinClientWorld, name, player.method_31548());
		player.standinClient = client;
		client.standinServer = player;
		player.method_5814(0.5, 1, 0.5);
		server.method_3760().method_14571().add(player);
		server.standinClientWorld.standinPlayers.add(client);
		return player;
	}

	/** Puts the stack into the selected hotbar slot (the main hand). */
	public static void setHeld(class_3222 player, class_1799 stack) {
		player.method_6122(class_1268.field_5808, stack);
	}

	/**
	 * Uses what the player holds on a face of a block, as a right click does: for the main hand and then the off hand,
	 * the block's use with the item, its plain use, then the item's use on the block, and if nothing took the click,
	 * the item's use in the air. Returns the server's result of the step that ended it.
	 */
	public static class_1269 useOnBlock(class_3222 player, class_2338 pos, class_2350 side) {
		class_243 center = class_243.method_24953(pos);
		class_3965 hit = new class_3965(center.method_1031(side.method_10148() * 0.5, side.method_10164() * 0.5, side.method_10165() * 0.5), side, pos, false);
		for (class_1268 hand : class_1268.values()) {
			class_1269 client = clientFirst(player, () -> interactBlock(player.standinClient, hand, hit));
			class_1269 server = interactBlock(player, hand, hit);
			if (client.method_23665() || client == class_1269.field_5814)
				return server;
			class_1269 air = useItem(player, hand);
			if (air.method_23665())
				return air;
		}
		return class_1269.field_5811;
	}

	/** Uses what the player holds in the hand into the air, on the client and then on the server. */
	public static class_1269 useItem(class_3222 player, class_1268 hand) {
		clientFirst(player, () -> interactItem(player.standinClient, hand));
		return interactItem(player, hand);
	}

	private static class_1269 interactBlock(class_1657 player, class_1268 hand, class_3965 hit) {
		class_1937 world = player.method_73183();
		class_1799 stack = player.method_5998(hand);
		if (player.method_7325())
			return class_1269.field_5811;
		class_2680 state = world.method_8320(hit.method_17777());
		boolean holding = !player.method_6047().method_7960() || !player.method_6079().method_7960();
		if (!(player.method_5715() && holding)) {
			class_1269 result = state.standinUseWithItem(stack, world, player, hand, hit);
			if (result.method_23665())
				return result;
			if (result == class_1269.field_52423 && hand == class_1268.field_5808) {
				result = state.standinUse(world, player, hit);
				if (result.method_23665())
					return result;
			}
		}
		if (stack.method_7960())
			return class_1269.field_5811;
		int count = stack.method_7947();
		class_1269 result = stack.method_7909().method_7884(new class_1838(player, hand, hit));
		if (player.method_68878())
			stack.method_7939(count);
		return result;
	}

	private static class_1269 interactItem(class_1657 player, class_1268 hand) {
		if (player.method_7325() || player.method_5998(hand).method_7960())
			return class_1269.field_5811;
		return player.method_5998(hand).method_7909().method_7836(player.method_73183(), player, hand);
	}

	/** Runs the client side, then puts the shared inventory's stacks back as they were before it. */
	private static class_1269 clientFirst(class_3222 player, Supplier<class_1269> clientSide) {
		class_1661 inventory = player.method_31548();
		List<class_1799> originals = new ArrayList<>();
		List<class_1799> copies = new ArrayList<>();
		for (int i = 0; i < inventory.method_5439(); i++) {
			originals.add(inventory.method_5438(i));
			copies.add(inventory.method_5438(i).method_7972());
		}
		class_1269 result = clientSide.get();
		for (int i = 0; i < originals.size(); i++) {
			originals.get(i).standinRestore(copies.get(i));
			inventory.method_5447(i, originals.get(i));
		}
		return result;
	}
}
