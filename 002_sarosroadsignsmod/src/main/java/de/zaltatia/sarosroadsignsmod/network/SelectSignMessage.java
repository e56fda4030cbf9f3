/*
 * Records on the server which sign, named by a pack id and a sign id, a player has selected.
 * encode writes both strings, decode reads them back, and handle stores them in
 * SelectedSignServerState keyed by the sender's m_20148_() value.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.server.SelectedSignServerState;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SelectSignMessage {
	public final String packId;
	public final String signId;

	public SelectSignMessage(String packId, String signId) {
		this.packId = packId;
		this.signId = signId;
	}

	/**
	 * A null id is written as an empty string, so decoded ids are never null and null cannot be
	 * told apart from empty on the receiving side.
	 */
	public static void encode(SelectSignMessage msg, FriendlyByteBuf buf) {
		buf.m_130070_(msg.packId == null ? "" : msg.packId);
		buf.m_130070_(msg.signId == null ? "" : msg.signId);
	}

	public static SelectSignMessage decode(FriendlyByteBuf buf) {
		String p = buf.m_130277_();
		String s = buf.m_130277_();
		return new SelectSignMessage(p, s);
	}

	public static void handle(SelectSignMessage msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayer sender = ctx.get().getSender();
			// Without a sending player there is nothing to key the selection by, so the message is
			// dropped.
			if (sender != null) {
				SelectedSignServerState.set(sender.m_20148_(), msg.packId, msg.signId);
				if (ConfigUtil.isDebugEnabled()) {
					SarosRoadSignsModMod.LOGGER.info("[SRS] {} selected {}/{}", sender.m_36316_().getName(), msg.packId, msg.signId);
				}
			}
		});
		ctx.get().setPacketHandled(true);
	}
}
