/*
 * Sets the text and colour of a custom sign block from a client request. The payload carries the
 * block position, a string and an int colour. The server applies it only after checking reach and
 * that the chunk is loaded, and only if the block entity there is a CustomSignBlockEntity.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.block.entity.CustomSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record UpdateSignTextPayload(BlockPos pos, String text, int color) implements CustomPacketPayload {

	public static final Type<UpdateSignTextPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("saros_road_signs_mod", "update_sign_text"));
	/**
	 * Position first, then text, then colour. A colour with its top bit set is negative as an int
	 * and takes five VAR_INT bytes.
	 */
	public static final StreamCodec<FriendlyByteBuf, UpdateSignTextPayload> STREAM_CODEC = StreamCodec.composite(BlockPos.STREAM_CODEC, UpdateSignTextPayload::pos, ByteBufCodecs.STRING_UTF8, UpdateSignTextPayload::text, ByteBufCodecs.VAR_INT, UpdateSignTextPayload::color, UpdateSignTextPayload::new);

	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handleServer(UpdateSignTextPayload payload, IPayloadContext context) {
		context.enqueueWork(() -> {
			if (context.player() instanceof ServerPlayer sp) {
				// Both checks come before getBlockEntity. A position out of reach (checked with a
				// margin of 4.0) or in an unloaded chunk is ignored.
				if (!sp.canInteractWithBlock(payload.pos(), 4.0) || !sp.level().hasChunkAt(payload.pos()))
					return;
				BlockEntity blockEntity = sp.level().getBlockEntity(payload.pos());
				// Any other block entity, or none at all, leaves the request without effect.
				if (blockEntity instanceof CustomSignBlockEntity be) {
					be.setTextAndColor(payload.text(), payload.color());
				}
			}
		});
	}

}
