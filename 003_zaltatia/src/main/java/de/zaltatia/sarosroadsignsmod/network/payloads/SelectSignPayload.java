/*
 * Tells the server which sign a player picked, as a pack id and a sign id, so the server keeps the
 * choice per player. sendToServer builds the record on the client. handleServer stores the choice
 * under the sender's UUID on the server thread and logs it when debug output is enabled in the
 * config.
 */
package de.zaltatia.sarosroadsignsmod.network.payloads;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.server.SelectedSignServerState;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Client -> Server: Spieler wählt ein Schild aus.
 * Server speichert die Auswahl pro Spieler.
 */
public record SelectSignPayload(String packId, String signId) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SelectSignPayload> TYPE = new CustomPacketPayload.Type<>(
            Identifier.fromNamespaceAndPath("saros_road_signs_mod", "select_sign"));

    /**
     * Both ids are sent as length-prefixed UTF-8 strings, packId first, then signId.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SelectSignPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, SelectSignPayload::packId,
            ByteBufCodecs.STRING_UTF8, SelectSignPayload::signId,
            SelectSignPayload::new);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handleServer(SelectSignPayload payload, ServerPlayNetworking.Context context) {
        // Unlike the button payloads, this handler checks no open menu or block position. The
        // entry is keyed by the sender's own UUID.
        context.server().execute(() -> {
            SelectedSignServerState.set(context.player().getUUID(), payload.packId(), payload.signId());
            // The log line is written only when debug is on, so routine selections stay out of the
            // log otherwise.
            if (ConfigUtil.isDebugEnabled()) {
                SarosRoadSignsModMod.LOGGER.info("[SRS] {} selected {}/{}",
                        context.player().getGameProfile().name(), payload.packId(), payload.signId());
            }
        });
    }

    public static void sendToServer(String packId, String signId) {
        ClientPlayNetworking.send(new SelectSignPayload(packId, signId));
    }
}
