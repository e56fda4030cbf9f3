/*
 * Ships the server's pack list to one client as a single JSON string. sendToPlayer serializes the
 * list with the shared Gson, the codec writes and reads that string, and handleClient parses it
 * back on the client thread and passes it to PackManager.updateServerAuthorizedPacks. Gson and the
 * list TypeToken are the two ends of that round trip, so PackDefinition must stay
 * Gson-serializable for the sync to work.
 */
package de.zaltatia.sarosroadsignsmod.network.payloads;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.packs.PackDefinition;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * S2C packet that contains serialized list of PackDefinition used on server.
 * Clients pass the list to PackManager.updateServerAuthorizedPacks(list).
 */
public record PackSyncPayload(String json) implements class_8710 {

    private static final Gson GSON = new Gson();
    /**
     * The TypeToken keeps the generic element type, so Gson builds PackDefinition objects rather
     * than plain maps.
     */
    private static final Type PACK_LIST_TYPE = new TypeToken<List<PackDefinition>>(){}.getType();

    public static final class_8710.class_9154<PackSyncPayload> TYPE =
            new class_8710.class_9154(class_2960.method_60655("saros_road_signs_mod", "pack_sync"));
    public static final class_9139<class_9129, PackSyncPayload> STREAM_CODEC =
            class_9139.method_56434(class_9135.field_48554, PackSyncPayload::json, PackSyncPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static void handleClient(PackSyncPayload payload, ClientPlayNetworking.Context context) {
        context.client().execute(() -> {
            try {
                List<PackDefinition> list = GSON.fromJson(payload.json(), PACK_LIST_TYPE);
                // Gson returns null for empty input or a JSON null, so this guard hands the pack
                // manager an empty list instead.
                if (list == null) list = new ArrayList<>();
                PackManager.updateServerAuthorizedPacks(list);
                if (ConfigUtil.isDebugEnabled()) SarosRoadSignsModMod.LOGGER.info("[SRS] Received pack sync: {} packs", list.size());
            } catch (Exception e) {
                // Malformed JSON throws before updateServerAuthorizedPacks is reached, so the
                // previously stored list stays as it was.
                SarosRoadSignsModMod.LOGGER.warn("[SRS] Failed to handle pack sync: {}", e.toString());
            }
        });
    }

    /**
     * Helper to send pack list to a single player.
     */
    public static void sendToPlayer(class_3222 player, List<PackDefinition> packs) {
        String json = GSON.toJson(packs);
        ServerPlayNetworking.send(player, new PackSyncPayload(json));
    }
}
