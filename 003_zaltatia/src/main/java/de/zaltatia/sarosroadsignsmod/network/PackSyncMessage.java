/*
 * Receives the server's list of allowed sign packs as JSON on the client and replaces
 * PackManager's copy of it. Gson parses the string into PackDefinition objects using one reusable
 * generic list type.
 */
package de.zaltatia.sarosroadsignsmod.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.packs.PackDefinition;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PackSyncMessage {
    private final String json;
    private static final Gson GSON = new Gson();
    /**
     * The TypeToken keeps the element type PackDefinition, which a plain List.class would lose.
     */
    private static final Type LIST_TYPE = new TypeToken<List<PackDefinition>>(){}.getType();

    public PackSyncMessage(String json) { this.json = json; }

    public static void encode(PackSyncMessage msg, FriendlyByteBuf buf) {
        buf.writeUtf(msg.json);
    }

    public static PackSyncMessage decode(FriendlyByteBuf buf) {
        return new PackSyncMessage(buf.readUtf());
    }

    public static void handle(PackSyncMessage msg, IPayloadContext ctx) {
        // Client side: update in-memory copy of allowed packs
        try {
            List<PackDefinition> list = GSON.fromJson(msg.json, LIST_TYPE);
            // Gson returns null for empty JSON input, so an empty list is stored instead.
            if (list == null) list = new ArrayList<>();
            PackManager.updateServerAuthorizedPacks(list);
            if (ConfigUtil.isDebugEnabled()) {
                SarosRoadSignsModMod.LOGGER.info("[SRS] Received pack sync: {} packs",
                    list.size());
            }
        } catch (Exception e) {
            // For malformed JSON this catch is reached before updateServerAuthorizedPacks is
            // called; the failure is only logged.
            SarosRoadSignsModMod.LOGGER.warn("[SRS] Failed to handle pack sync: {}",
                e.toString());
        }
    }
}
