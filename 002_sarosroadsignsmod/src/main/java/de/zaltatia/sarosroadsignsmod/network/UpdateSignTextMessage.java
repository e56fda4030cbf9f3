/*
 * Asks the server to set the text and colour of a CustomSignBlockEntity at a given position. The
 * message is encoded as position, text, colour and decoded in that order; handle applies it on the
 * main thread only after several checks on the sending player and the position pass.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.block.entity.CustomSignBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class UpdateSignTextMessage {
	public final BlockPos pos;
	public final String text;
	public final int color;

	/**
	 * Null text becomes an empty string, so encode never has to write a null.
	 */
	public UpdateSignTextMessage(BlockPos pos, String text, int color) {
		this.pos = pos;
		this.text = text == null ? "" : text;
		this.color = color;
	}

	public static void encode(UpdateSignTextMessage m, FriendlyByteBuf buf) {
		buf.m_130064_(m.pos);
		buf.m_130070_(m.text);
		buf.writeInt(m.color);
	}

	public static UpdateSignTextMessage decode(FriendlyByteBuf buf) {
		BlockPos p = buf.m_130135_();
		String t = buf.m_130277_();
		int c = buf.readInt();
		return new UpdateSignTextMessage(p, t, c);
	}

	public static void handle(UpdateSignTextMessage msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayer sp = ctx.get().getSender();
			if (sp == null)
				return;
			// Any failing check drops the message silently: the position's chunk must be loaded,
			// the m_20238_ value for the block's vector must be at most 64.0, and both player
			// checks m_36326_ and m_7966_ must pass.
			if (!sp.m_9236_().m_46805_(msg.pos) || sp.m_20238_(Vec3.m_82512_(msg.pos)) > 64.0D
					|| !sp.m_36326_() || !sp.m_9236_().m_7966_(sp, msg.pos))
				return;
			BlockEntity be = sp.m_9236_().m_7702_(msg.pos);
			// Only a CustomSignBlockEntity is changed; any other block entity, or none, at the
			// position leaves the world untouched.
			if (be instanceof CustomSignBlockEntity) {
				((CustomSignBlockEntity) be).setTextAndColor(msg.text, msg.color);
			}
		});
		ctx.get().setPacketHandled(true);
	}
}
