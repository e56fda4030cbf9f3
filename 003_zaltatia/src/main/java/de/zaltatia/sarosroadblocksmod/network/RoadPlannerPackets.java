/*
 * Lets the client set the width stored on a held road planner: sendWidthChange ships the number in
 * a RoadPlannerPayload, and the receiver from registerServerReceivers writes it through
 * RoadPlannerItem.setWidth on the server.
 */
package de.zaltatia.sarosroadblocksmod.network;

import de.zaltatia.sarosroadblocksmod.item.RoadPlannerItem;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class RoadPlannerPackets {

    // 1. Definiere die Channel-Identifier
    public static final class_2960 WIDTH_CHANGE =
            class_2960.method_60655("saros_road_blocks_mod", "road_planner_width");

    // 2. Server-seitige Listener
    public static void registerServerReceivers() {
        // Empfangen: Ändert die Breite des Roadplaner-NBTs
        ServerPlayNetworking.registerGlobalReceiver(RoadPlannerPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_1799 stack = context
                        .player()
                        .method_6047();
                // The main-hand stack is checked when the task runs; if it is no longer a
                // RoadPlannerItem the width is dropped, and no range check happens here.
                if (stack.method_7909() instanceof RoadPlannerItem) {
                    RoadPlannerItem.setWidth(stack, payload.newWidth());
                }
            });
        });
    }

    // 3. Client-zu-Server Sender
    public static void sendWidthChange(int newWidth) {
        ClientPlayNetworking.send(new RoadPlannerPayload(newWidth));
    }
}
