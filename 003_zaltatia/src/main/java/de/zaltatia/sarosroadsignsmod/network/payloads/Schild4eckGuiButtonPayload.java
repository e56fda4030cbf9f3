/*
 * Receives button presses from the four-corner sign GUI on the server and runs the placement
 * procedure that matches the button. The client calls sendToServer with the button number and a
 * block position, and the codec writes these as four ints. handleServer checks on the server
 * thread that the player still has that menu open and can reach the position, then calls
 * handleButtonAction. handleButtonAction maps button numbers 0 to 28 onto procedures, and each
 * procedure is given the world, the position and the player.
 */
package de.zaltatia.sarosroadsignsmod.network.payloads;

import de.zaltatia.sarosroadsignsmod.procedures.FeuerlosetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.GUIUmgedrehtOpenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.KampingsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.KhsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.ResturantsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchilPSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.Schild30ZoneeSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.Schild30ZonesetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.Schild4eckSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildAutobahneSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildLinkspSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildParkSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildRechtspSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildSOSSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildWarn1SetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildWarn2SetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildbpsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildhotelsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildhubsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildpfeilonesetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildppSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildsackgassesetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildtunnelsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SpielesetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SpielsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.StadtausgangsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.StadteingangsetenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.TaxisetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.ZebrasetzenProcedure;
import de.zaltatia.sarosroadsignsmod.world.inventory.Schild4eckGUiMenu;

import java.util.HashMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The record components double as the packet contents; the position travels as three separate ints
 * rather than as a BlockPos.
 */
public record Schild4eckGuiButtonPayload(int buttonID, int x, int y, int z) implements CustomPacketPayload {

    public static final Type<Schild4eckGuiButtonPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("saros_road_signs_mod", "schild_4eck_gui_button"));

    /**
     * Field order in the codec is the wire order: buttonID, x, y, z, each a fixed four-byte int.
     * Both sides must agree on this order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Schild4eckGuiButtonPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.INT, Schild4eckGuiButtonPayload::buttonID,
                    ByteBufCodecs.INT, Schild4eckGuiButtonPayload::x,
                    ByteBufCodecs.INT, Schild4eckGuiButtonPayload::y,
                    ByteBufCodecs.INT, Schild4eckGuiButtonPayload::z,
                    Schild4eckGuiButtonPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handleServer(Schild4eckGuiButtonPayload payload, ServerPlayNetworking.Context context) {
        // Work is queued on the server executor so the checks and the procedures touch the world
        // on the server thread.
        context.server().execute(() -> {
            Player player = context.player();
            // Rejects the press unless the player's open container is this GUI's menu, for example
            // when the screen was closed before the packet arrived.
            if (!(player.containerMenu instanceof Schild4eckGUiMenu)) return;
            // The position comes from the client, so it is checked against the player's
            // interaction range with 1.0 extra block of slack. An out-of-reach position ends the
            // handling.
            if (!player.canInteractWithBlock(new BlockPos(payload.x(), payload.y(), payload.z()), 1.0)) return;
            handleButtonAction(player, payload.buttonID(), payload.x(), payload.y(), payload.z());
        });
    }

    /**
     * Calling this directly skips the menu and reach checks made in handleServer, leaving only the
     * chunk-loaded check.
     */
    public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
        Level world = entity.level();
        HashMap guistate = Schild4eckGUiMenu.guistate;
        // Stops when the chunk holding the position is not loaded, so no procedure runs against an
        // unloaded area.
        if (!world.hasChunkAt(new BlockPos(x, y, z))) return;

        // The checks are separate ifs, but the IDs are all distinct, so at most one procedure runs
        // per press. An ID outside 0 to 28, such as -1 or 29, runs none. For example, buttonID 13
        // calls SchildhotelsetzenProcedure with the payload's x, y and z.
        if (buttonID == 0) Schild4eckSetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 1) SchilPSetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 2) SchildAutobahneSetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 3) Schild30ZonesetzenProcedure.execute(world, x, y, z, entity);
        // Button 4 goes to GUIUmgedrehtOpenProcedure rather than to one of the Setzen procedures.
        // The numbers here must match the button indices the GUI sends.
        if (buttonID == 4) GUIUmgedrehtOpenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 5) Schild30ZoneeSetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 6) SchildParkSetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 7) SchildRechtspSetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 8) SchildLinkspSetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 9) SchildWarn1SetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 10) SchildWarn2SetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 11) SchildSOSSetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 12) SchildbpsetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 13) SchildhotelsetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 14) SchildhubsetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 15) KhsetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 16) TaxisetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 17) KampingsetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 18) FeuerlosetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 19) ResturantsetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 20) SchildsackgassesetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 21) SchildtunnelsetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 22) ZebrasetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 23) SpielsetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 24) SpielesetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 25) SchildppSetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 26) StadteingangsetenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 27) StadtausgangsetzenProcedure.execute(world, x, y, z, entity);
        if (buttonID == 28) SchildpfeilonesetzenProcedure.execute(world, x, y, z, entity);
    }

    /**
     * Client-side helper. The x, y and z given here are what the server checks the player's reach
     * against and then passes to the chosen procedure.
     */
    public static void sendToServer(int buttonID, int x, int y, int z) {
        ClientPlayNetworking.send(new Schild4eckGuiButtonPayload(buttonID, x, y, z));
    }
}
