/*
 * Synchronises the server's list of pack definitions to a client as one JSON string. sendToPlayer
 * serialises the list with Gson on the server, and the codec carries the text as a single UTF-8
 * string. handleClient parses it back and passes it to PackManager as the server-authorized packs.
 */
package de.zaltatia.sarosroadsignsmod.network.payloads;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.packs.PackDefinition;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public record PackSyncPayload(String json) implements CustomPacketPayload {

    private static final Gson GSON = new Gson();
    /**
     * Captures the generic List<PackDefinition> type so Gson builds PackDefinition elements rather
     * than generic maps.
     */
    private static final java.lang.reflect.Type PACK_LIST_TYPE = new TypeToken<List<PackDefinition>>() {}.getType();

    public static final Type<PackSyncPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("saros_road_signs_mod", "pack_sync"));

    public static final StreamCodec<RegistryFriendlyByteBuf, PackSyncPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8, PackSyncPayload::json,
                    PackSyncPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handleClient(PackSyncPayload payload, ClientPlayNetworking.Context context) {
        context.client().execute(() -> {
            try {
                // Runs on the client thread; a malformed JSON string throws and falls to the
                // warning below, so this call leaves the authorized packs unchanged.
                List<PackDefinition> list = GSON.fromJson(payload.json(), PACK_LIST_TYPE);
                // Gson returns null for a JSON null, so this turns that into an empty list; the
                // client then treats the server as authorizing no packs.
                if (list == null) list = new ArrayList<>();
                // This is the same PackManager call the server makes on join, so both sides record
                // the identical list.
                PackManager.updateServerAuthorizedPacks(list);
                if (ConfigUtil.isDebugEnabled()) SarosRoadSignsModMod.LOGGER.info("[SRS] Received pack sync: {} packs", list.size());
            } catch (Exception ex) {
                SarosRoadSignsModMod.LOGGER.warn("[SRS] Failed to handle pack sync: {}", ex.toString());
            }
        });
    }

    /**
     * Serialises the whole list at once; an empty list becomes a JSON empty array and decodes to
     * an empty list on the client.
     */
    public static void sendToPlayer(ServerPlayer player, List<PackDefinition> packs) {
        String json = GSON.toJson(packs);
        ServerPlayNetworking.send(player, new PackSyncPayload(json));
    }
}
