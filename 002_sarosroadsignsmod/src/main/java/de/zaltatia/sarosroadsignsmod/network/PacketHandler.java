package de.zaltatia.sarosroadsignsmod.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_8710;

/**
 * Minimal packet helper that forwards custom payloads to the server via Fabric networking.
 */
public class PacketHandler {


    public void sendToServer(Object payload) {
        // On client, send via Fabric networking
        if (payload instanceof class_8710 customPayload) {
            ClientPlayNetworking.send(customPayload);
        }
    }
}
