/*
 * Carries a traffic light controller's settings from client to server: the controller position,
 * four phase durations, a redstone requirement flag and one phase value per linked light. encode
 * writes the fields in a fixed order and decode reads them back in that same order, so any field
 * added must take the same slot in both. handle runs with the sending player, checks reach and
 * permission, then writes the values into the controller block entity at that position.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight.network;

import de.zaltatia.sarosroadsignsmod.trafficlight.TrafficLightControllerBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class UpdateControllerConfigMessage {
    private final BlockPos pos;
    private final int greenDuration;
    private final int yellowDuration;
    private final int redDuration;
    private final int redYellowDuration;
    private final boolean requiresRedstone;
    private final int[] lightPhases;

    public UpdateControllerConfigMessage(BlockPos pos, int green, int yellow, int red, int redYellow,
            boolean requiresRedstone, int[] lightPhases) {
        this.pos = pos;
        this.greenDuration = green;
        this.yellowDuration = yellow;
        this.redDuration = red;
        this.redYellowDuration = redYellow;
        this.requiresRedstone = requiresRedstone;
        this.lightPhases = lightPhases;
    }

    public static void encode(UpdateControllerConfigMessage msg, FriendlyByteBuf buf) {
        buf.writeBlockPos(msg.pos);
        buf.writeInt(msg.greenDuration);
        buf.writeInt(msg.yellowDuration);
        buf.writeInt(msg.redDuration);
        buf.writeInt(msg.redYellowDuration);
        buf.writeBoolean(msg.requiresRedstone);
        // The count goes before the phase ints so that decode knows how many values to read.
        buf.writeInt(msg.lightPhases.length);
        for (int phase : msg.lightPhases) {
            buf.writeInt(phase);
        }
    }

    public static UpdateControllerConfigMessage decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.readBlockPos();
        int green = buf.readInt();
        int yellow = buf.readInt();
        int red = buf.readInt();
        int redYellow = buf.readInt();
        boolean requiresRedstone = buf.readBoolean();
        int length = buf.readInt();
        // Each int takes 4 bytes, so the count can be at most the remaining bytes divided by 4.
        // With 12 readable bytes, at most 3 phases pass. Checking before allocating stops a forged
        // huge count from creating a large array.
        if (length < 0 || length > buf.readableBytes() / 4) {
            throw new IndexOutOfBoundsException("Invalid phase count: " + length);
        }
        int[] phases = new int[length];
        for (int i = 0; i < length; i++) {
            phases[i] = buf.readInt();
        }
        return new UpdateControllerConfigMessage(pos, green, yellow, red, redYellow, requiresRedstone, phases);
    }

    public static void handle(UpdateControllerConfigMessage msg, CustomPayloadEvent.Context ctx) {
        ServerPlayer player = ctx.getSender();
        // A null sender leaves no player to check reach or permission against, so the message is
        // dropped.
        if (player == null)
            return;
        // Distance is measured to the block centre, hence the 0.5 offsets. 64.0 is a squared
        // distance, which means 8 blocks. mayInteract applies the level's own rule on whether this
        // player may change that position.
        if (player.distanceToSqr(msg.pos.getX() + 0.5, msg.pos.getY() + 0.5, msg.pos.getZ() + 0.5) > 64.0
                || !player.level().mayInteract(player, msg.pos))
            return;

        BlockEntity be = player.level().getBlockEntity(msg.pos);
        // The block at pos may have been replaced since the screen opened, so the message only
        // acts on a controller block entity.
        if (be instanceof TrafficLightControllerBlockEntity controller) {
            controller.setTimings(msg.greenDuration, msg.yellowDuration, msg.redDuration, msg.redYellowDuration);
            controller.setRequiresRedstone(msg.requiresRedstone);
            List<TrafficLightControllerBlockEntity.LinkedLight> lights = controller.getLinkedLights();
            // Phases match lights by index in getLinkedLights order. Extras on either side are
            // ignored: with 3 phases and 2 lights, only the first two phases are applied.
            for (int i = 0; i < Math.min(msg.lightPhases.length, lights.size()); i++) {
                controller.setLightPhase(lights.get(i).pos, msg.lightPhases[i]);
            }
        }
    }
}
