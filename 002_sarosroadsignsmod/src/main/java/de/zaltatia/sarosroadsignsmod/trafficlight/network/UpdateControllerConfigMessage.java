/*
 * Sends a traffic light controller's four phase durations, its redstone requirement and a phase
 * value for each linked light, and applies them to the controller block entity at the given
 * position. Encode and decode handle the fields in the same fixed order, with the phase array
 * written after its length. The handler queues the update, checks the sending player against the
 * position, then writes the values into the controller.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight.network;

import de.zaltatia.sarosroadsignsmod.trafficlight.TrafficLightControllerBlockEntity;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class UpdateControllerConfigMessage {
    private final BlockPos pos;
    /**
     * Passed unchanged to setTimings in this order: green, yellow, red, red-yellow.
     */
    private final int greenDuration, yellowDuration, redDuration, redYellowDuration;
    private final boolean requiresRedstone;
    /**
     * Matched by index to the controller's linked lights; no bounds are applied to the values
     * themselves.
     */
    private final int[] lightPhases;

    public UpdateControllerConfigMessage(BlockPos pos, int gDur, int yDur, int rDur, int rYDur, boolean reqRS, int[] phases) {
        this.pos = pos;
        this.greenDuration = gDur;
        this.yellowDuration = yDur;
        this.redDuration = rDur;
        this.redYellowDuration = rYDur;
        this.requiresRedstone = reqRS;
        this.lightPhases = phases;
    }

    /**
     * Field order here must match decode exactly; the array length goes first so the reader knows
     * how many ints follow.
     */
    public static void encode(UpdateControllerConfigMessage msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        buf.writeInt(msg.greenDuration);
        buf.writeInt(msg.yellowDuration);
        buf.writeInt(msg.redDuration);
        buf.writeInt(msg.redYellowDuration);
        buf.writeBoolean(msg.requiresRedstone);
        buf.writeInt(msg.lightPhases.length);
        for (int phase : msg.lightPhases) {
            buf.writeInt(phase);
        }
    }

    public static UpdateControllerConfigMessage decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        int gDur = buf.readInt();
        int yDur = buf.readInt();
        int rDur = buf.readInt();
        int rYDur = buf.readInt();
        boolean reqRS = buf.readBoolean();
        int phaseCount = buf.readInt();
        // Each phase takes 4 bytes, so a count above the remaining bytes divided by 4 cannot be
        // filled; with 10 readable bytes at most 2 phases pass. Negative counts are rejected
        // before the array is allocated.
        if (phaseCount < 0 || phaseCount > buf.readableBytes() / 4) {
            throw new IllegalArgumentException("Invalid phase count: " + phaseCount);
        }
        int[] phases = new int[phaseCount];
        for (int i = 0; i < phaseCount; i++) {
            phases[i] = buf.readInt();
        }
        return new UpdateControllerConfigMessage(pos, gDur, yDur, rDur, rYDur, reqRS, phases);
    }

    public static void handle(UpdateControllerConfigMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // With no sending player, nothing is applied.
            if (player == null) return;
            // Rejects the update when the level check fails or the value computed against the
            // block centre (coordinates plus 0.5) exceeds 64.0.
            if (!player.m_9236_().m_46749_(msg.pos)
                    || player.m_20275_(msg.pos.m_123341_() + 0.5D, msg.pos.m_123342_() + 0.5D, msg.pos.m_123343_() + 0.5D) > 64.0D) return;

            BlockEntity be = player.m_9236_().m_7702_(msg.pos);
            // If there is no controller at the position, the message is ignored.
            if (be instanceof TrafficLightControllerBlockEntity controller) {
                controller.setTimings(msg.greenDuration, msg.yellowDuration, msg.redDuration, msg.redYellowDuration);
                controller.setRequiresRedstone(msg.requiresRedstone);

                List<TrafficLightControllerBlockEntity.LinkedLight> lights = controller.getLinkedLights();
                // The shorter of the two lists sets the bound: 3 phases and 5 lights update only
                // the first 3 lights, and the rest keep their phase.
                for (int i = 0; i < Math.min(msg.lightPhases.length, lights.size()); i++) {
                    controller.setLightPhase(lights.get(i).pos, msg.lightPhases[i]);
                }
            }
        });
        // The packet is marked handled right after queueing, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
