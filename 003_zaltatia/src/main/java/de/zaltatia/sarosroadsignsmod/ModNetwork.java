/*
 * Registers the mod's custom network payloads with NeoForge and defines each one as a record with
 * a namespaced type id and a stream codec. onRegisterPayloads must run during the payload
 * registration event. It binds each record's TYPE and CODEC to a handler lambda that unpacks the
 * record and forwards its fields to a message class in the network packages. Five payloads are
 * handled on the server and two on the client.
 */
package de.zaltatia.sarosroadsignsmod;

import de.zaltatia.sarosroadsignsmod.network.ClientReloadMessage;
import de.zaltatia.sarosroadsignsmod.network.CustomSignPlaceMessage;
import de.zaltatia.sarosroadsignsmod.network.PackSyncMessage;
import de.zaltatia.sarosroadsignsmod.network.Schild4eckGUiButtonMessage;
import de.zaltatia.sarosroadsignsmod.network.SchildUmgedrehtGuiButtonMessage;
import de.zaltatia.sarosroadsignsmod.network.SchilderMenuGuiButtonMessage;
import de.zaltatia.sarosroadsignsmod.network.SchilderMenuGuiRundButtonMessage;
import de.zaltatia.sarosroadsignsmod.network.SelectSignMessage;
import de.zaltatia.sarosroadsignsmod.network.UpdateSignTextMessage;
import de.zaltatia.sarosroadsignsmod.trafficlight.network.TrafficLightConfigMessage;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Holds no state: everything here is static registration code and nested payload types.
 */
public class ModNetwork {

	/**
	 * Each TYPE bound here must use the same id on both sides, and each codec must read its fields
	 * in the order it writes them; a payload that is sent but never registered here is unknown to
	 * the receiver.
	 */
	public static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
		// Opens a registrar under network version "1", which NeoForge compares between client and
		// server on connect. Changing a payload's wire format without changing this string leaves
		// both sides on the same version but with codecs that don't match.
		PayloadRegistrar reg = event.registrar("1");
		// One payload carries button presses for four different menus: msgType picks the target,
		// and buttonID and the block position are passed through unchanged.
		reg.playToServer(GUIButtonPayload.TYPE, GUIButtonPayload.CODEC, (payload, ctx) -> {
			GUIButtonPayload p = (GUIButtonPayload) payload;
			ServerPlayer player = (ServerPlayer) ctx.player();
			// Drops the packet unless the player can reach the block at x, y, z, with 1.0 block of
			// slack over normal interaction range; this runs before any msgType is dispatched.
			if (!player.canInteractWithBlock(new BlockPos(p.x(), p.y(), p.z()), 1.0))
				return;
			// msgType 0 to 3 each go to one menu's handleButtonAction, and any other value matches
			// no case, so the packet is ignored. Example: msgType 2 with buttonID 5 at (10, 64,
			// -3) calls SchilderMenuGuiRundButtonMessage.handleButtonAction(player, 5, 10, 64,
			// -3).
			switch (p.msgType()) {
				case 0 -> Schild4eckGUiButtonMessage.handleButtonAction(player, p.buttonID(), p.x(), p.y(), p.z());
				case 1 -> SchilderMenuGuiButtonMessage.handleButtonAction(player, p.buttonID(), p.x(), p.y(), p.z());
				case 2 ->
					SchilderMenuGuiRundButtonMessage.handleButtonAction(player, p.buttonID(), p.x(), p.y(), p.z());
				case 3 ->
					SchildUmgedrehtGuiButtonMessage.handleButtonAction(player, p.buttonID(), p.x(), p.y(), p.z());
			}
		});
		reg.playToServer(SelectSignPayload.TYPE, SelectSignPayload.CODEC, (payload, ctx) -> {
			SelectSignPayload p = (SelectSignPayload) payload;
			SelectSignMessage.handle(new SelectSignMessage(p.packId(), p.signId()), ctx);
		});
		reg.playToServer(CustomSignPlacePayload.TYPE, CustomSignPlacePayload.CODEC, (payload, ctx) -> {
			CustomSignPlacePayload p = (CustomSignPlacePayload) payload;
			CustomSignPlaceMessage.handle(new CustomSignPlaceMessage(new BlockPos(p.x(), p.y(), p.z())), ctx);
		});
		reg.playToServer(UpdateSignTextPayload.TYPE, UpdateSignTextPayload.CODEC, (payload, ctx) -> {
			UpdateSignTextPayload p = (UpdateSignTextPayload) payload;
			UpdateSignTextMessage.handle(new UpdateSignTextMessage(new BlockPos(p.x(), p.y(), p.z()), p.text(), -1),
					ctx);
		});
		// Registered for the client direction: the server sends the pack list as one JSON string
		// and PackSyncMessage.handle parses it on the client.
		reg.playToClient(PackSyncPayload.TYPE, PackSyncPayload.CODEC, (payload, ctx) -> {
			PackSyncPayload p = (PackSyncPayload) payload;
			PackSyncMessage.handle(new PackSyncMessage(p.json()), ctx);
		});
		// The payload has no fields; its arrival alone triggers ClientReloadMessage.handle.
		reg.playToClient(ClientReloadPayload.TYPE, ClientReloadPayload.CODEC, (payload, ctx) -> {
			ClientReloadMessage.handle(new ClientReloadMessage(), ctx);
		});
		reg.playToServer(TrafficLightConfigPayload.TYPE, TrafficLightConfigPayload.CODEC, (payload, ctx) -> {
			TrafficLightConfigPayload p = (TrafficLightConfigPayload) payload;
			// The config string holds seven comma-separated integers in this order: redMax,
			// yellowMin, yellowMax, greenMin, blinkMin, blinkMax, blinkRate. Example:
			// "200,40,80,60,10,20,5" gives redMax 200 and blinkRate 5.
			String[] parts = p.config().split(",");
			// Any other part count drops the packet silently. String.split discards trailing empty
			// strings, so "1,2,3,4,5,6," yields six parts and is also dropped.
			if (parts.length == 7) {
				// parseInt throws NumberFormatException on any part that is not a plain integer,
				// including one with a space such as " 5", and that ends the handler before a
				// message is built.
				int redMax = Integer.parseInt(parts[0]);
				int yellowMin = Integer.parseInt(parts[1]);
				int yellowMax = Integer.parseInt(parts[2]);
				int greenMin = Integer.parseInt(parts[3]);
				int blinkMin = Integer.parseInt(parts[4]);
				int blinkMax = Integer.parseInt(parts[5]);
				int blinkRate = Integer.parseInt(parts[6]);
				TrafficLightConfigMessage.handle(
						new TrafficLightConfigMessage(
								new BlockPos(p.x(), p.y(), p.z()),
								redMax, yellowMin, yellowMax, greenMin, blinkMin, blinkMax, blinkRate),
						ctx);
			}
		});
	}

	// --- Payload records ---

	public record GUIButtonPayload(int msgType, int buttonID, int x, int y,
			int z) implements CustomPacketPayload {
		/**
		 * The wire id is saros_road_signs_mod:gui_button, and client and server must agree on it
		 * for the payload to be matched to this codec.
		 */
		public static final CustomPacketPayload.Type<GUIButtonPayload> TYPE = new CustomPacketPayload.Type<>(
				net.minecraft.resources.Identifier.fromNamespaceAndPath(
						"saros_road_signs_mod", "gui_button"));
		/**
		 * This codec is written by hand, so decode must read the five VarInts in exactly the order
		 * encode writes them, since the fields carry no tags on the wire.
		 */
		public static final StreamCodec<FriendlyByteBuf, GUIButtonPayload> CODEC = new StreamCodec<>() {
			@Override
			public GUIButtonPayload decode(FriendlyByteBuf buf) {
				return new GUIButtonPayload(buf.readVarInt(), buf.readVarInt(), buf.readVarInt(), buf.readVarInt(),
						buf.readVarInt());
			}

			@Override
			public void encode(FriendlyByteBuf buf, GUIButtonPayload p) {
				// A VarInt takes one byte for values 0 to 127 but five bytes for any negative
				// number, so a negative x or z costs more bytes than a small positive one.
				buf.writeVarInt(p.msgType);
				buf.writeVarInt(p.buttonID);
				buf.writeVarInt(p.x);
				buf.writeVarInt(p.y);
				buf.writeVarInt(p.z);
			}
		};

		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}
	}

	public record SelectSignPayload(String packId, String signId) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<SelectSignPayload> TYPE = new CustomPacketPayload.Type<>(
				net.minecraft.resources.Identifier.fromNamespaceAndPath(
						"saros_road_signs_mod", "select_sign"));
		/**
		 * composite writes packId then signId as length-prefixed UTF-8 and reads them back in the
		 * same order into the canonical constructor; STRING_UTF8 caps each at 32767 characters.
		 */
		public static final StreamCodec<FriendlyByteBuf, SelectSignPayload> CODEC = StreamCodec.composite(
				ByteBufCodecs.STRING_UTF8, SelectSignPayload::packId,
				ByteBufCodecs.STRING_UTF8, SelectSignPayload::signId,
				SelectSignPayload::new);

		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}
	}

	public record CustomSignPlacePayload(String packId, String signId, int x, int y,
			int z) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<CustomSignPlacePayload> TYPE = new CustomPacketPayload.Type<>(
				net.minecraft.resources.Identifier.fromNamespaceAndPath(
						"saros_road_signs_mod", "custom_sign_place"));
		/**
		 * Both strings are written with writeUtf ahead of the three coordinates, and decode reads
		 * them back in that order.
		 */
		public static final StreamCodec<FriendlyByteBuf, CustomSignPlacePayload> CODEC = new StreamCodec<>() {
			@Override
			public CustomSignPlacePayload decode(FriendlyByteBuf buf) {
				return new CustomSignPlacePayload(buf.readUtf(), buf.readUtf(), buf.readVarInt(), buf.readVarInt(),
						buf.readVarInt());
			}

			@Override
			public void encode(FriendlyByteBuf buf, CustomSignPlacePayload p) {
				buf.writeUtf(p.packId);
				buf.writeUtf(p.signId);
				buf.writeVarInt(p.x);
				buf.writeVarInt(p.y);
				buf.writeVarInt(p.z);
			}
		};

		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}
	}

	public record UpdateSignTextPayload(int x, int y, int z,
			String text) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<UpdateSignTextPayload> TYPE = new CustomPacketPayload.Type<>(
				net.minecraft.resources.Identifier.fromNamespaceAndPath(
						"saros_road_signs_mod", "update_sign_text"));
		/**
		 * The coordinates go first as VarInts, then the text, and the constructor reference
		 * receives them in component order.
		 */
		public static final StreamCodec<FriendlyByteBuf, UpdateSignTextPayload> CODEC = StreamCodec.composite(
				ByteBufCodecs.VAR_INT, UpdateSignTextPayload::x,
				ByteBufCodecs.VAR_INT, UpdateSignTextPayload::y,
				ByteBufCodecs.VAR_INT, UpdateSignTextPayload::z,
				ByteBufCodecs.STRING_UTF8, UpdateSignTextPayload::text,
				UpdateSignTextPayload::new);

		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}
	}

	public record PackSyncPayload(String json) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<PackSyncPayload> TYPE = new CustomPacketPayload.Type<>(
				net.minecraft.resources.Identifier.fromNamespaceAndPath(
						"saros_road_signs_mod", "pack_sync"));
		/**
		 * The whole pack list travels as one string, so its JSON length is bounded by the
		 * STRING_UTF8 limit.
		 */
		public static final StreamCodec<FriendlyByteBuf, PackSyncPayload> CODEC = StreamCodec.composite(
				ByteBufCodecs.STRING_UTF8, PackSyncPayload::json,
				PackSyncPayload::new);

		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}
	}

	public record ClientReloadPayload() implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<ClientReloadPayload> TYPE = new CustomPacketPayload.Type<>(
				net.minecraft.resources.Identifier.fromNamespaceAndPath(
						"saros_road_signs_mod", "client_reload"));
		/**
		 * unit writes no bytes, and decoding always yields the instance given here; this works
		 * because a record with no components equals every other instance of itself.
		 */
		public static final StreamCodec<ByteBuf, ClientReloadPayload> CODEC = StreamCodec.unit(
				new ClientReloadPayload());

		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}
	}

	public record TrafficLightConfigPayload(int x, int y, int z,
			String config) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<TrafficLightConfigPayload> TYPE = new CustomPacketPayload.Type<>(
				net.minecraft.resources.Identifier.fromNamespaceAndPath(
						"saros_road_signs_mod", "traffic_light_config"));
		/**
		 * Same layout as UpdateSignTextPayload: three VarInt coordinates followed by the
		 * comma-separated config string that onRegisterPayloads splits and parses.
		 */
		public static final StreamCodec<FriendlyByteBuf, TrafficLightConfigPayload> CODEC = StreamCodec.composite(
				ByteBufCodecs.VAR_INT, TrafficLightConfigPayload::x,
				ByteBufCodecs.VAR_INT, TrafficLightConfigPayload::y,
				ByteBufCodecs.VAR_INT, TrafficLightConfigPayload::z,
				ByteBufCodecs.STRING_UTF8, TrafficLightConfigPayload::config,
				TrafficLightConfigPayload::new);

		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}
	}
}
