package de.zaltatia.sarosroadsignsmod.trafficlight.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.core.BlockPos;

/**
 * Snapshot of a TrafficLightControllerBlockEntity, including its BlockPos.
 */
public class TrafficLightControllerRenderState extends BlockEntityRenderState
{
    /**
     * Holds the origin until extractRenderState fills it in.
     */
    public BlockPos controllerPos = BlockPos.ZERO;

    /** Linked lights snapshot: position + phase (0 = A, 1 = B). */
    public List<LightEntry> linkedLights = new ArrayList<>();

    /**
     * Whether the local player currently has the Traffic Light Tuner in any hand.
     * Filled in by the renderer during extractRenderState; default false.
     */
    public boolean holdsTuner = false;

    /**
     * One linked light as copied during extraction; phase 1 is shown as Phase B, any other value
     * as Phase A.
     */
    public static class LightEntry
    {
        public final BlockPos pos;
        public final int phase;
        public LightEntry(BlockPos pos, int phase)
        {
            this.pos = pos;
            this.phase = phase;
        }
    }
}
