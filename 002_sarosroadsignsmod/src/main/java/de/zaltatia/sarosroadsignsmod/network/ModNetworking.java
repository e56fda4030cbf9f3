/*
 * Sets up the mod's custom packets in three calls. registerPayloads binds each payload's type id
 * to its stream codec for one direction, and is meant to run first, since a payload can't be
 * encoded or decoded without its registered codec. registerC2SHandlers then attaches a server
 * receiver to each of the eight client-to-server payloads, and registerS2CHandlers attaches a
 * client receiver to each of the two server-to-client payloads. Every receiver is a one-line
 * lambda that forwards the payload and context to a static handler on the payload record, so the
 * packet logic lives with each payload.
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
import de.zaltatia.sarosroadsignsmod.network.payloads.TrafficLightConfigPayload;
import de.zaltatia.sarosroadsignsmod.network.payloads.UpdateSignTextPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class ModNetworking {

    /**
     * Register all payload types with Fabric's PayloadTypeRegistry.
     */
    public static void registerPayloads() {
        // C2S payloads (client → server)
        PayloadTypeRegistry.playC2S().register(SelectSignPayload.TYPE, SelectSignPayload.STREAM_CODEC);
        // The direction chosen here decides which side may decode the payload: these are written
        // by the client and read by the server, so a payload meant to travel both ways would also
        // need a playS2C registration.
        PayloadTypeRegistry.playC2S().register(CustomSignPlacePayload.TYPE, CustomSignPlacePayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(UpdateSignTextPayload.TYPE, UpdateSignTextPayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(Schild4eckGuiButtonPayload.TYPE, Schild4eckGuiButtonPayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(SchildUmgedrehtGuiButtonPayload.TYPE, SchildUmgedrehtGuiButtonPayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(SchilderMenuGuiButtonPayload.TYPE, SchilderMenuGuiButtonPayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(SchilderMenuGuiRundButtonPayload.TYPE, SchilderMenuGuiRundButtonPayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(TrafficLightConfigPayload.TYPE, TrafficLightConfigPayload.STREAM_CODEC);

        // S2C payloads (server → client)
        PayloadTypeRegistry.playS2C().register(PackSyncPayload.TYPE, PackSyncPayload.STREAM_CODEC);
        // Only these two may be sent from server to client; both are decoded on the client and
        // handled by the receivers in registerS2CHandlers.
        PayloadTypeRegistry.playS2C().register(ClientReloadPayload.TYPE, ClientReloadPayload.STREAM_CODEC);
    }

    /**
     * Register server-side handlers for C2S payloads.
     */
    public static void registerC2SHandlers() {
        // There is one receiver per C2S type registered above; each lambda only adapts Fabric's
        // handler interface to the payload's static handleServer.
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

        ServerPlayNetworking.registerGlobalReceiver(TrafficLightConfigPayload.TYPE,
                (payload, context) -> TrafficLightConfigPayload.handleServer(payload, context));
    }

    /**
     * Register client-side handlers for S2C payloads.
     */
    public static void registerS2CHandlers() {
        // Uses Fabric's client networking API, which exists only on the client, so this method
        // belongs in client-side setup and must not be called on a dedicated server.
        ClientPlayNetworking.registerGlobalReceiver(PackSyncPayload.TYPE,
                (payload, context) -> PackSyncPayload.handleClient(payload, context));

        ClientPlayNetworking.registerGlobalReceiver(ClientReloadPayload.TYPE,
                (payload, context) -> ClientReloadPayload.handleClient(payload, context));
    }
}
