/*
 * Carries one int, the requested width, from client to server.
 */
package de.zaltatia.sarosroadblocksmod.network;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * The road width a client asks for on the Road Planner it holds.
 */
public record RoadPlannerPayload(int newWidth) implements class_8710 {

    /**
     * The ID is keyed by RoadPlannerPackets.WIDTH_CHANGE, the channel the receiver listens on.
     */
    public static final class_8710.class_9154<RoadPlannerPayload> ID = new class_8710.class_9154<>(RoadPlannerPackets.WIDTH_CHANGE);
    /**
     * The codec writes the single width field and rebuilds the record through its constructor.
     */
    public static final class_9139<class_9129, RoadPlannerPayload> STREAM_CODEC = class_9139.method_56434(
            class_9135.field_49675, RoadPlannerPayload::newWidth,
            RoadPlannerPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
