/*
 * Carries a traffic light's timing and blink settings for a block position and applies them on the
 * server. encode and decode write and read the position and seven ints in the same fixed order, so
 * the two must change together. handle checks the sender, the chunk, the reach and the block
 * entity type, then validates every value. Only after all of that does it write the seven settings
 * and re-evaluate the light.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight.network;

import de.zaltatia.sarosroadsignsmod.trafficlight.blockentity.NewTrafficLightBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class TrafficLightConfigMessage {
    private final BlockPos pos;
    private final int redMax;
    private final int yellowMin;
    private final int yellowMax;
    private final int greenMin;
    private final int blinkMin;
    private final int blinkMax;
    private final int blinkRate;

    public TrafficLightConfigMessage(BlockPos pos, int redMax, int yellowMin, int yellowMax, int greenMin,
            int blinkMin, int blinkMax, int blinkRate) {
        this.pos = pos;
        this.redMax = redMax;
        this.yellowMin = yellowMin;
        this.yellowMax = yellowMax;
        this.greenMin = greenMin;
        this.blinkMin = blinkMin;
        this.blinkMax = blinkMax;
        this.blinkRate = blinkRate;
    }

    /**
     * This write order is the wire format; decode must read the ints in exactly this sequence.
     */
    public static void encode(TrafficLightConfigMessage msg, FriendlyByteBuf buf) {
        buf.writeBlockPos(msg.pos);
        buf.writeInt(msg.redMax);
        buf.writeInt(msg.yellowMin);
        buf.writeInt(msg.yellowMax);
        buf.writeInt(msg.greenMin);
        buf.writeInt(msg.blinkMin);
        buf.writeInt(msg.blinkMax);
        buf.writeInt(msg.blinkRate);
    }

    /**
     * Argument order matches encode: redMax, yellowMin, yellowMax, greenMin, blinkMin, blinkMax,
     * blinkRate.
     */
    public static TrafficLightConfigMessage decode(FriendlyByteBuf buf) {
        return new TrafficLightConfigMessage(
                buf.readBlockPos(),
                buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(),
                buf.readInt(), buf.readInt(), buf.readInt());
    }

    public static void handle(TrafficLightConfigMessage msg, IPayloadContext ctx) {
        // A null player ends handling before any world access.
        ServerPlayer player = (ServerPlayer) ctx.player();
        if (player == null)
            return;

        // Only apply if the block at pos is still a traffic light
        
        Level world = player.level();
        // Returning on an unloaded chunk keeps a remote position from being loaded.
        if (!world.hasChunkAt(msg.pos)) return;
        // The distance is squared and measured to the block centre, so 64 allows up to 8 blocks; a
        // player 9 blocks away gives 81 and is rejected.
        if (player.distanceToSqr(msg.pos.getX() + 0.5D, msg.pos.getY() + 0.5D, msg.pos.getZ() + 0.5D) > 64.0D) return;
        
        BlockEntity blockEntity = world.getBlockEntity(msg.pos);
        // Any other block entity at the position, or none, leaves the world unchanged.
        if (blockEntity instanceof NewTrafficLightBlockEntity trafficLightBE) {
            // Validate values
            if (msg.redMax < 0 || msg.redMax > 15 ||
                msg.yellowMin < 0 || msg.yellowMin > 15 || msg.yellowMax < 0 || msg.yellowMax > 15 ||
                msg.greenMin < 0 || msg.greenMin > 15 ||
                msg.blinkMin < -1 || msg.blinkMin > 15 || msg.blinkMax < -1 || msg.blinkMax > 15 || 
                msg.blinkRate < 1) {
                // Levels must lie from 0 to 15, the blink bounds may also be -1, and blinkRate
                // must be at least 1; one bad value discards the whole message.
                return;
            }

            // Setters run only after every value has passed, so the light never holds part of this
            // message's settings.
            trafficLightBE.setRedMax(msg.redMax);
            trafficLightBE.setYellowMin(msg.yellowMin);
            trafficLightBE.setYellowMax(msg.yellowMax);
            trafficLightBE.setGreenMin(msg.greenMin);
            trafficLightBE.setBlinkMin(msg.blinkMin);
            trafficLightBE.setBlinkMax(msg.blinkMax);
            trafficLightBE.setBlinkRate(msg.blinkRate);

            // Re-apply logic immediately
            trafficLightBE.updateStateFromRedstone();
        }
    }
}
