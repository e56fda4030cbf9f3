/*
 * Same button-to-procedure dispatch as Schild4eckButtonPayload, but for the SchildUmgedrehtGuiMenu
 * screen and its six buttons, numbered 0 to 5. The client sends the button number and the block
 * position; the server checks the chunk and the open menu before running the matching procedure.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.procedures.Eck3Procedure;
import de.zaltatia.sarosroadsignsmod.procedures.Open4EckProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildumgedrehtsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildvorsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.StoppschildsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.VorfahrsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchildUmgedrehtGuiMenu;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SchildUmgedrehtPayload(int buttonID, int x, int y, int z) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SchildUmgedrehtPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("saros_road_signs_mod", "schild_umgedreht"));
    /**
     * Wire layout matches Schild4eckButtonPayload, four VAR_INTs, but the distinct TYPE id keeps
     * the two payloads apart, so the same button number reaches a different handler.
     */
    public static final StreamCodec<FriendlyByteBuf, SchildUmgedrehtPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, SchildUmgedrehtPayload::buttonID,
            ByteBufCodecs.VAR_INT, SchildUmgedrehtPayload::x,
            ByteBufCodecs.VAR_INT, SchildUmgedrehtPayload::y,
            ByteBufCodecs.VAR_INT, SchildUmgedrehtPayload::z,
            SchildUmgedrehtPayload::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Queued onto the server thread; senders that are not a ServerPlayer are ignored.
     */
    public static void handleServer(final SchildUmgedrehtPayload payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // Server logic
            Player entity = context.player();
            if (entity instanceof ServerPlayer) {
                handleButtonAction((Player) entity, payload.buttonID(), payload.x(), payload.y(), payload.z());
            }
        });
    }

    public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
        Level world = entity.level();
        HashMap guistate = SchildUmgedrehtGuiMenu.guistate;
        // security measure to prevent arbitrary chunk generation
        if (!world.hasChunkAt(new BlockPos(x, y, z)))
            return;
        // Presses sent while another menu, including Schild4eckGUiMenu, is open are dropped here,
        // so ids of the two screens cannot be confused.
        if (!(entity.containerMenu instanceof SchildUmgedrehtGuiMenu))
            return;
        // Ids are checked one by one without else; only values 0 to 5 do anything, e.g. buttonID 3
        // runs just VorfahrsetzenProcedure with the sent x, y, z.
        if (buttonID == 0) {

            Eck3Procedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 1) {

            SchildumgedrehtsetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 2) {

            SchildvorsetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 3) {

            VorfahrsetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 4) {

            StoppschildsetzenProcedure.execute(world, x, y, z, entity);
        }
        // Button 5 calls Open4EckProcedure, while button 4 of Schild4eckButtonPayload calls
        // GUIUmgedrehtOpenProcedure; these are the only calls in the two files to procedures whose
        // names contain Open.
        if (buttonID == 5) {

            Open4EckProcedure.execute(world, x, y, z, entity);
        }
    }
}
