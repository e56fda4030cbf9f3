/*
 * Client-to-server packet that carries a traffic light's block position and its seven settings.
 * encode and decode handle the fields in one fixed order, the position and then seven ints, so the
 * two methods must change together. On the server, handle drops the message unless a sending
 * player exists, the chunk is loaded, the player can reach the block, the block entity is a
 * traffic light and every value is in range. Only then does it apply all seven setters and
 * recompute the light's state.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight.network;

import de.zaltatia.sarosroadsignsmod.trafficlight.blockentity.NewTrafficLightBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class TrafficLightConfigMessage {

    private final BlockPos pos;
    private final int redMax;
    private final int yellowMin;
    private final int yellowMax;
    private final int greenMin;
    private final int blinkMin;
    private final int blinkMax;
    private final int blinkRate;

    public TrafficLightConfigMessage(BlockPos pos, int redMax, int yellowMin, int yellowMax, int greenMin, int blinkMin, int blinkMax, int blinkRate) {
        this.pos = pos;
        this.redMax = redMax;
        this.yellowMin = yellowMin;
        this.yellowMax = yellowMax;
        this.greenMin = greenMin;
        this.blinkMin = blinkMin;
        this.blinkMax = blinkMax;
        this.blinkRate = blinkRate;
    }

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
     * Java evaluates arguments left to right, so the reads happen in the constructor's parameter
     * order, which matches the order encode writes them.
     */
    public static TrafficLightConfigMessage decode(FriendlyByteBuf buf) {
        return new TrafficLightConfigMessage(
                buf.readBlockPos(),
                buf.readInt(),
                buf.readInt(),
                buf.readInt(),
                buf.readInt(),
                buf.readInt(),
                buf.readInt(),
                buf.readInt()
        );
    }

    public static void handle(TrafficLightConfigMessage msg, CustomPayloadEvent.Context ctx) {
        ServerPlayer player = ctx.getSender();
        // With no sending player there is no one to check reach against, so the message is
        // ignored.
        if (player == null) return;

        Level world = player.level();
        // Checking that the chunk is loaded first means the block lookup below is done only for
        // positions that are already loaded.
        if (!world.hasChunkAt(msg.pos)) {
            return;
        }

        // The 1.0 adds one block of leeway on top of the player's normal reach.
        if (!player.canInteractWithBlock(msg.pos, 1.0D)) {
            return;
        }

        BlockEntity blockEntity = world.getBlockEntity(msg.pos);
        if (blockEntity instanceof NewTrafficLightBlockEntity trafficLightBE) {
            // Validate ranges
            if (msg.redMax < 0 || msg.redMax > 15 ||
                msg.yellowMin < 0 || msg.yellowMin > 15 ||
                msg.yellowMax < 0 || msg.yellowMax > 15 ||
                msg.greenMin < 0 || msg.greenMin > 15 ||
                msg.blinkMin < -1 || msg.blinkMin > 15 ||
                msg.blinkMax < -1 || msg.blinkMax > 15 ||
                msg.blinkRate < 1) {
                // The server repeats the client's range rules because it accepts whatever values
                // arrive. A single out-of-range value rejects the whole message, so no setter runs
                // and nothing is partly applied.
                return;
            }

            // Update configuration
            trafficLightBE.setRedMax(msg.redMax);
            trafficLightBE.setYellowMin(msg.yellowMin);
            trafficLightBE.setYellowMax(msg.yellowMax);
            trafficLightBE.setGreenMin(msg.greenMin);
            trafficLightBE.setBlinkMin(msg.blinkMin);
            trafficLightBE.setBlinkMax(msg.blinkMax);
            // All setters run before the state update, so the recomputed state sees the complete
            // new configuration at once.
            trafficLightBE.setBlinkRate(msg.blinkRate);

            // Force state update based on current redstone
            trafficLightBE.updateStateFromRedstone();
        }
    }
}
