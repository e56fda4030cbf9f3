// Stand-in for Fabric API (ServerPlayNetworking): plain host code for running the mods, not the real API.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;
import standin.Network;

/**
 * Keeps one server handler per payload id, and the first registration wins; this Context lacks
 * Fabric's response sender.
 */
public final class ServerPlayNetworking {
	public static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
	}

	public static void send(class_3222 player, class_8710 payload) {
		Network.toClient(player, payload);
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context(class_3222 player, MinecraftServer server) {
	}
}
