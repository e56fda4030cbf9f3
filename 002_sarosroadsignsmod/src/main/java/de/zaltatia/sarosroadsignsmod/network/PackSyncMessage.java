/*
 * Client-side receipt of the server's list of authorized packs, sent as one JSON string. On the
 * main thread, Gson parses the string into PackDefinition objects. The resulting list goes to
 * PackManager.updateServerAuthorizedPacks, and any exception is logged as a warning.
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
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** SERVER -> CLIENT: authoritative list of packs the client is allowed to see */
public class PackSyncMessage {
    private static final Gson GSON = new Gson();
    /**
     * The TypeToken keeps the element type, so Gson builds PackDefinition objects rather than
     * generic maps.
     */
    private static final Type LIST_TYPE = new TypeToken<List<PackDefinition>>(){}.getType();
    private final String json;

    public PackSyncMessage(String json) { this.json = json; }

    /**
     * encode and decode use a matching string write and read, so changing one without the other
     * breaks the payload.
     */
    public static void encode(PackSyncMessage msg, FriendlyByteBuf buf){ buf.m_130070_(msg.json); }
    public static PackSyncMessage decode(FriendlyByteBuf buf){ return new PackSyncMessage(buf.m_130277_()); }
    public static void handle(PackSyncMessage msg, Supplier<NetworkEvent.Context> ctx){
        ctx.get().enqueueWork(() -> {
            try {
                List<PackDefinition> list = GSON.fromJson(msg.json, LIST_TYPE);
                // Gson returns null for an empty string or the JSON literal null, so the manager
                // always receives a list, which may be empty.
                if (list == null) list = new ArrayList<>();
                PackManager.updateServerAuthorizedPacks(list);
                if (ConfigUtil.isDebugEnabled())
                    SarosRoadSignsModMod.LOGGER.info("[SRS] Received pack sync: {} packs", list.size());
            } catch (Exception e) {
                // If parsing throws, updateServerAuthorizedPacks is not called at all.
                SarosRoadSignsModMod.LOGGER.warn("[SRS] Failed to handle pack sync: {}", e.toString());
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
