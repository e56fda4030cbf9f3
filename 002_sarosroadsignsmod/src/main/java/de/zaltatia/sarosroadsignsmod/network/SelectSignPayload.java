/*
 * Stores, on the server, which sign a player has picked, as a pack ID and a sign ID. When debug
 * output is enabled in the config, the handler also logs the choice with the player's name.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.server.SelectedSignServerState;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SelectSignPayload(String packId, String signId) implements CustomPacketPayload {

	public static final Type<SelectSignPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("saros_road_signs_mod", "select_sign"));
	/**
	 * Both strings are length-prefixed UTF-8, packId first and then signId, and decoding rebuilds
	 * the record in that order.
	 */
	public static final StreamCodec<ByteBuf, SelectSignPayload> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.STRING_UTF8, SelectSignPayload::packId, ByteBufCodecs.STRING_UTF8, SelectSignPayload::signId, SelectSignPayload::new);

	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handleServer(SelectSignPayload payload, IPayloadContext context) {
		context.enqueueWork(() -> {
			if (context.player() instanceof ServerPlayer sender) {
				// The selection is recorded under the sender's UUID, not their name, so it is tied
				// to the player account.
				SelectedSignServerState.set(sender.getUUID(), payload.packId(), payload.signId());
				if (ConfigUtil.isDebugEnabled()) {
					SarosRoadSignsModMod.LOGGER.info("[SRS] {} selected {}/{}", sender.getGameProfile().getName(), payload.packId(), payload.signId());
				}
			}
		});
	}

}
