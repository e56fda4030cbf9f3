/*
 * Sends a payload to the server only if it is a CustomPacketPayload; any other object is silently
 * dropped.
 */
package de.zaltatia.sarosroadsignsmod.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class PacketHandler {

    public void sendToServer(Object payload) {
        if (payload instanceof CustomPacketPayload customPayload) {
            ClientPlayNetworking.send(customPayload);
        }
    }
}
