/*
 * Carries a sign edit (block position, text and an int color) from client to server. The client
 * calls sendToServer, which sends an empty string in place of null text. The codec writes
 * position, UTF-8 string and int in that order and reads them back into the record. On the server,
 * handleServer queues its work on the server's executor. It drops the edit if the position is not
 * loaded or is out of the sending player's reach. Otherwise it applies the text and color only
 * when the block entity there is a CustomSignBlockEntity.
 */
package de.zaltatia.sarosroadsignsmod.network.payloads;

import de.zaltatia.sarosroadsignsmod.block.entity.CustomSignBlockEntity;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record UpdateSignTextPayload(BlockPos pos, String text, int color) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<UpdateSignTextPayload> TYPE = new CustomPacketPayload.Type<>(
            Identifier.fromNamespaceAndPath("saros_road_signs_mod", "update_sign_text"));

    /**
     * The encode and decode order is position, text, color; changing the order of these pairs
     * changes the wire format on both sides at once.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, UpdateSignTextPayload> STREAM_CODEC = StreamCodec
            .composite(
                    BlockPos.STREAM_CODEC.cast(),
                    UpdateSignTextPayload::pos,
                    ByteBufCodecs.STRING_UTF8,
                    UpdateSignTextPayload::text,
                    ByteBufCodecs.INT,
                    UpdateSignTextPayload::color,
                    UpdateSignTextPayload::new);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handleServer(UpdateSignTextPayload payload, ServerPlayNetworking.Context context) {
        // World reads and the sign update run inside this task, not directly in the handler call.
        context.server().execute(() -> {
            var player = context.player();
            var level = player.level();
            // An unloaded position, or a player outside the reach check with its 4.0 buffer, makes
            // the packet a no-op.
            if (!level.isLoaded(payload.pos()) || !player.canInteractWithBlock(payload.pos(), 4.0)) {
                return;
            }
            var be = level.getBlockEntity(payload.pos());
            // No block entity, or any other type, at the position also ignores the payload.
            if (be instanceof CustomSignBlockEntity customSignBlockEntity) {
                customSignBlockEntity.setTextAndColor(payload.text(), payload.color());
            }
        });
    }

    public static void sendToServer(BlockPos pos, String text, int color) {
        ClientPlayNetworking.send(new UpdateSignTextPayload(pos, text == null ? "" : text, color));
    }
}
