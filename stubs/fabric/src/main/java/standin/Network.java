// Stand-in for the network between the Minecraft client and server: both run in this JVM, so a payload is encoded
// with its registered codec, decoded and handed to the registered receiver at once.
package standin;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public final class Network {
	public static MinecraftServer server;

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static class_8710 roundTrip(PayloadTypeRegistry<class_9129> registry, class_8710 payload) {
		class_2960 id = payload.method_56479().comp_2242();
		class_9139 codec = registry.standinCodec(id);
		if (codec == null)
			throw new IllegalArgumentException("Payload type not registered: " + id);
		class_9129 buf = new class_9129(Unpooled.buffer());
		codec.encode(buf, payload);
		return (class_8710) codec.decode(buf);
	}

	/**
	 * The payload reaches its handler inside the send call, on the caller's thread, instead of
	 * after crossing a connection as in Minecraft.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void toClient(class_3222 player, class_8710 payload) {
		class_8710 received = roundTrip(PayloadTypeRegistry.playS2C(), payload);
		ClientPlayNetworking.PlayPayloadHandler handler = ClientPlayNetworking.RECEIVERS.get(received.method_56479().comp_2242());
		if (handler != null)
			handler.receive(received, new ClientPlayNetworking.Context(class_310.method_1551(), player.standinClient));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void toServer(class_8710 payload) {
		class_8710 received = roundTrip(PayloadTypeRegistry.playC2S(), payload);
		ServerPlayNetworking.PlayPayloadHandler handler = ServerPlayNetworking.RECEIVERS.get(received.method_56479().comp_2242());
		if (handler != null)
			handler.receive(received, new ServerPlayNetworking.Context(class_310.method_1551().field_1724.standinServer, server));
	}
}
