/*
 * Sends a button press from the Schild4eckGUiMenu screen to the server, together with the block
 * position the screen was opened for, and runs the procedure bound to that button number on the
 * server thread. Each procedure receives the level, the position and the player. Presses only act
 * while the player still has that menu open and the target chunk is loaded.
 */
package de.zaltatia.sarosroadsignsmod.network;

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

/**
 * All four fields are plain ints; the position is kept as separate coordinates and only turned
 * into a BlockPos for the chunk check.
 */
public record Schild4eckButtonPayload(int buttonID, int x, int y, int z) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<Schild4eckButtonPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("saros_road_signs_mod", "schild4eck_button"));
    /**
     * Each field is written as a VAR_INT in the order buttonID, x, y, z; reordering the composite
     * changes the wire format for both sides.
     */
    public static final StreamCodec<FriendlyByteBuf, Schild4eckButtonPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, Schild4eckButtonPayload::buttonID,
            ByteBufCodecs.VAR_INT, Schild4eckButtonPayload::x,
            ByteBufCodecs.VAR_INT, Schild4eckButtonPayload::y,
            ByteBufCodecs.VAR_INT, Schild4eckButtonPayload::z,
            Schild4eckButtonPayload::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Runs on the server main thread through enqueueWork; presses from anything other than a
     * ServerPlayer are ignored.
     */
    public static void handleServer(final Schild4eckButtonPayload payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // Server logic
            Player entity = context.player();
            if (entity instanceof ServerPlayer) {
                handleButtonAction((Player) entity, payload.buttonID(), payload.x(), payload.y(), payload.z());
            }
        });
    }

    /**
     * Does its own chunk and menu checks, so a direct call with a player gets the same gating as a
     * press that arrives over the network.
     */
    public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
        Level world = entity.level();
        HashMap guistate = Schild4eckGUiMenu.guistate;
        // security measure to prevent arbitrary chunk generation
        if (!world.hasChunkAt(new BlockPos(x, y, z)))
            return;
        // The coordinates come from the client, so requiring the matching menu to be open drops
        // presses that arrive after the screen was closed or while another screen is open.
        if (!(entity.containerMenu instanceof Schild4eckGUiMenu))
            return;
        // Every id is compared with its own if rather than else-if; ids are distinct, so at most
        // one procedure runs, and ids below 0 or above 28 run nothing.
        if (buttonID == 0) {

            Schild4eckSetzenProcedure.execute(world, x, y, z, entity);
        }
        // Ids 1 to 3 and 5 to 28 all call a procedure's execute with identical arguments; only the
        // class that is called differs.
        if (buttonID == 1) {

            SchilPSetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 2) {

            SchildAutobahneSetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 3) {

            Schild30ZonesetzenProcedure.execute(world, x, y, z, entity);
        }
        // Button 4 calls GUIUmgedrehtOpenProcedure; SchildUmgedrehtPayload's menu has its own
        // button numbers, so the same id means a different action there.
        if (buttonID == 4) {

            GUIUmgedrehtOpenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 5) {

            Schild30ZoneeSetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 6) {

            SchildParkSetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 7) {

            // Example: a payload with buttonID 7 and position (10, 64, -3) passes both checks if
            // that chunk is loaded and the menu is open, then only SchildRechtspSetzenProcedure
            // runs with x 10, y 64, z -3.
            SchildRechtspSetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 8) {

            SchildLinkspSetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 9) {

            SchildWarn1SetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 10) {

            SchildWarn2SetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 11) {

            SchildSOSSetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 12) {

            SchildbpsetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 13) {

            SchildhotelsetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 14) {

            SchildhubsetzenProcedure.execute(world, x, y, z, entity);
        }
        // Ids 15 to 19 follow the same pattern; the number in the payload is the only link between
        // a GUI button and its procedure, so renumbering buttons in the screen needs a matching
        // change here.
        if (buttonID == 15) {

            KhsetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 16) {

            TaxisetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 17) {

            KampingsetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 18) {

            FeuerlosetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 19) {

            ResturantsetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 20) {

            SchildsackgassesetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 21) {

            SchildtunnelsetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 22) {

            ZebrasetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 23) {

            SpielsetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 24) {

            SpielesetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 25) {

            SchildppSetzenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 26) {

            StadteingangsetenProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 27) {

            StadtausgangsetzenProcedure.execute(world, x, y, z, entity);
        }
        // Id 28 is the highest handled; a new button needs a new id and its own if block here.
        if (buttonID == 28) {

            SchildpfeilonesetzenProcedure.execute(world, x, y, z, entity);
        }
    }
}
