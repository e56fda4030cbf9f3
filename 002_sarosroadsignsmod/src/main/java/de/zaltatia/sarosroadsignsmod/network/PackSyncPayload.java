/*
 * Carries the list of server-authorized pack definitions to the client as one JSON string. The
 * client decodes it with Gson into PackDefinition objects and hands them to
 * PackManager.updateServerAuthorizedPacks.
 */
package de.zaltatia.sarosroadsignsmod.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.packs.PackDefinition;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record PackSyncPayload(String json) implements CustomPacketPayload {
    private static final Gson GSON = new Gson();
    /**
     * The TypeToken keeps the generic element type, so Gson builds PackDefinition objects instead
     * of plain maps.
     */
    private static final java.lang.reflect.Type LIST_TYPE = new TypeToken<List<PackDefinition>>(){}.getType();
    public static final Type<PackSyncPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("saros_road_signs_mod", "pack_sync"));
    /**
     * The whole list goes as one length-prefixed UTF-8 string, so the JSON size is bounded by that
     * codec's maximum string length.
     */
    public static final StreamCodec<ByteBuf, PackSyncPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, PackSyncPayload::json,
            PackSyncPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handleClient(final PackSyncPayload payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            try {
                List<PackDefinition> list = GSON.fromJson(payload.json(), LIST_TYPE);
                // A JSON null body yields null from Gson; it is turned into an empty list so the
                // manager is still called, with zero packs.
                if (list == null) list = new ArrayList<>();
                // store in client manager
                PackManager.updateServerAuthorizedPacks(list);
                if (ConfigUtil.isDebugEnabled()) {
                    SarosRoadSignsModMod.LOGGER.info("[SRS] Received pack sync: {} packs", list.size());
                }
            } catch (Exception e) {
                // Malformed JSON lands here, and the update call is skipped for that message.
                SarosRoadSignsModMod.LOGGER.warn("[SRS] Failed to handle pack sync: {}", e.toString());
            }
        });
    }
}
