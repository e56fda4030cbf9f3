/*
 * Sets up the mod's custom play-phase packets with Fabric networking. registerPayloads binds each
 * packet type identifier to its stream codec: seven types for client-to-server traffic and two for
 * server-to-client traffic. The two handler methods then attach one receiver to each of those same
 * types. Each receiver only forwards the decoded payload and its context to the static handler on
 * the payload record, so the packet behaviour lives in the payload classes. The types should be
 * registered before receivers are attached or anything is sent, because Fabric needs the codec to
 * encode or decode a packet.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.network.payloads.ClientReloadPayload;
import de.zaltatia.sarosroadsignsmod.network.payloads.CustomSignPlacePayload;
import de.zaltatia.sarosroadsignsmod.network.payloads.PackSyncPayload;
import de.zaltatia.sarosroadsignsmod.network.payloads.Schild4eckGuiButtonPayload;
import de.zaltatia.sarosroadsignsmod.network.payloads.SchildUmgedrehtGuiButtonPayload;
import de.zaltatia.sarosroadsignsmod.network.payloads.SchilderMenuGuiButtonPayload;
import de.zaltatia.sarosroadsignsmod.network.payloads.SchilderMenuGuiRundButtonPayload;
import de.zaltatia.sarosroadsignsmod.network.payloads.SelectSignPayload;
import de.zaltatia.sarosroadsignsmod.network.payloads.UpdateSignTextPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class ModNetworking {

    /**
     * Direction matters here: a type registered as serverbound can only travel from client to
     * server, and a clientbound one only the other way. Moving a payload between the two lists
     * changes which side may send it.
     */
    public static void registerPayloads() {
        PayloadTypeRegistry.serverboundPlay().register(
                SelectSignPayload.TYPE, SelectSignPayload.STREAM_CODEC);
        PayloadTypeRegistry.serverboundPlay().register(
                CustomSignPlacePayload.TYPE, CustomSignPlacePayload.STREAM_CODEC);
        PayloadTypeRegistry.serverboundPlay().register(
                UpdateSignTextPayload.TYPE, UpdateSignTextPayload.STREAM_CODEC);
        PayloadTypeRegistry.serverboundPlay().register(
                Schild4eckGuiButtonPayload.TYPE, Schild4eckGuiButtonPayload.STREAM_CODEC);
        PayloadTypeRegistry.serverboundPlay().register(
                SchildUmgedrehtGuiButtonPayload.TYPE, SchildUmgedrehtGuiButtonPayload.STREAM_CODEC);
        PayloadTypeRegistry.serverboundPlay().register(
                SchilderMenuGuiButtonPayload.TYPE, SchilderMenuGuiButtonPayload.STREAM_CODEC);
        PayloadTypeRegistry.serverboundPlay().register(
                SchilderMenuGuiRundButtonPayload.TYPE, SchilderMenuGuiRundButtonPayload.STREAM_CODEC);
        PayloadTypeRegistry.clientboundPlay().register(
                PackSyncPayload.TYPE, PackSyncPayload.STREAM_CODEC);
        PayloadTypeRegistry.clientboundPlay().register(
                ClientReloadPayload.TYPE, ClientReloadPayload.STREAM_CODEC);
    }

    /**
     * Server-side setup; each serverbound type registered above gets exactly one global receiver
     * here, so a new serverbound payload must be added to both methods.
     */
    public static void registerC2SHandlers() {
        ServerPlayNetworking.registerGlobalReceiver(SelectSignPayload.TYPE,
                (payload, context) -> SelectSignPayload.handleServer(payload, context));
        ServerPlayNetworking.registerGlobalReceiver(CustomSignPlacePayload.TYPE,
                (payload, context) -> CustomSignPlacePayload.handleServer(payload, context));
        ServerPlayNetworking.registerGlobalReceiver(UpdateSignTextPayload.TYPE,
                (payload, context) -> UpdateSignTextPayload.handleServer(payload, context));
        ServerPlayNetworking.registerGlobalReceiver(Schild4eckGuiButtonPayload.TYPE,
                (payload, context) -> Schild4eckGuiButtonPayload.handleServer(payload, context));
        ServerPlayNetworking.registerGlobalReceiver(SchildUmgedrehtGuiButtonPayload.TYPE,
                (payload, context) -> SchildUmgedrehtGuiButtonPayload.handleServer(payload, context));
        ServerPlayNetworking.registerGlobalReceiver(SchilderMenuGuiButtonPayload.TYPE,
                (payload, context) -> SchilderMenuGuiButtonPayload.handleServer(payload, context));
        ServerPlayNetworking.registerGlobalReceiver(SchilderMenuGuiRundButtonPayload.TYPE,
                (payload, context) -> SchilderMenuGuiRundButtonPayload.handleServer(payload, context));
    }

    /**
     * Uses the client-only networking API, so it belongs in client initialisation; it covers the
     * two clientbound types registered above.
     */
    public static void registerS2CHandlers() {
        ClientPlayNetworking.registerGlobalReceiver(PackSyncPayload.TYPE,
                (payload, context) -> PackSyncPayload.handleClient(payload, context));
        ClientPlayNetworking.registerGlobalReceiver(ClientReloadPayload.TYPE,
                (payload, context) -> ClientReloadPayload.handleClient(payload, context));
    }
}
