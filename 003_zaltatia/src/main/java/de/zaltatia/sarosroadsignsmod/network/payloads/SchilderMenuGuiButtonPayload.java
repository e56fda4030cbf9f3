/*
 * Relays a click in the large sign menu to the server as a button index and a block position, then
 * runs one of 30 procedures on that position. sendToServer encodes the four ints on the client.
 * handleServer queues the work on the server thread and only continues while the sender has a
 * SchilderMenuGuiMenu open. handleButtonAction then rejects unloaded or out-of-reach positions and
 * maps the index to a procedure.
 */
package de.zaltatia.sarosroadsignsmod.network.payloads;

import de.zaltatia.sarosroadsignsmod.procedures.Eck3Procedure;
import de.zaltatia.sarosroadsignsmod.procedures.FahrradvSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.FussvsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.GehwegsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.GradlinkssetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.GradrechtssetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.KreisverkehrsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.LinkskurvsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.RechtskurvsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.RechtslinkssetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.Schild100SetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.Schild100eSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.Schild30SetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.Schild30eSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.Schild50SetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.Schild50eSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.Schild70SetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.Schild70eSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.Schild80SetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildBlankSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildVerboteSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildVerbotsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildavSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildeSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildfahrradsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildfahrradwegesetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchilduSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildueSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildvSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.WendenvsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchilderMenuGuiMenu;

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
 * Payload für Button-Klicks in SchilderMenuGui.
 */
public record SchilderMenuGuiButtonPayload(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	
	/**
	 * This path differs from the other button payloads, so a press in this menu is never decoded
	 * as one from another menu.
	 */
	public static final CustomPacketPayload.Type<SchilderMenuGuiButtonPayload> TYPE = 
	        new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("saros_road_signs_mod", "schilder_menu_gui_button"));
	        
	/**
	 * The field order here is the wire order. Adding or reordering fields changes the format for
	 * client and server together.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SchilderMenuGuiButtonPayload> STREAM_CODEC = StreamCodec.composite(
	        ByteBufCodecs.INT, SchilderMenuGuiButtonPayload::buttonID,
	        ByteBufCodecs.INT, SchilderMenuGuiButtonPayload::x,
	        ByteBufCodecs.INT, SchilderMenuGuiButtonPayload::y,
	        ByteBufCodecs.INT, SchilderMenuGuiButtonPayload::z,
	        SchilderMenuGuiButtonPayload::new);

	@Override
	public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
	    return TYPE;
	}

	public static void handleServer(SchilderMenuGuiButtonPayload payload, ServerPlayNetworking.Context context) {
	    context.server().execute(() -> {
	        // A packet sent while another menu or no menu is open is ignored, because these button
	        // indices only mean something for SchilderMenuGuiMenu.
	        if (!(context.player().containerMenu instanceof SchilderMenuGuiMenu))
	            return;
	        handleButtonAction(context.player(), payload.buttonID(), payload.x(), payload.y(), payload.z());
	    });
	}

	/**
	 * This method is public and does no menu check of its own, so a direct caller gets only the
	 * chunk and reach guards below.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		java.util.HashMap guistate = SchilderMenuGuiMenu.guistate;
		// Sicherheit: prüfen ob Chunk geladen ist und der Block in Reichweite des Spielers liegt
		BlockPos pos = new BlockPos(x, y, z);
		// The 1.0 widens the player's block interaction range by one block. A position outside
		// that range, or in an unloaded chunk, ends the call before any procedure touches the
		// world.
		if (!world.hasChunkAt(pos) || !entity.canInteractWithBlock(pos, 1.0))
			return;
		// This is the index-to-procedure table for buttons 0 to 29. The ifs are independent, but
		// only one can match, so for example buttonID 7 runs only Schild50eSetzenProcedure.
		if (buttonID == 0) {

			SchildBlankSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			Schild30SetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			Schild50SetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			Schild70SetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			Schild80SetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			Schild100SetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			Schild30eSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			Schild50eSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			Schild70eSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			Schild100eSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {

			SchilduSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 11) {

			SchildueSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 12) {

			FahrradvSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 13) {

			SchildeSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 14) {

			FussvsetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 15) {

			WendenvsetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 16) {

			SchildVerbotsetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 17) {

			SchildVerboteSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 18) {

			SchildvSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 19) {

			SchildavSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 20) {

			SchildfahrradsetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 21) {

			SchildfahrradwegesetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 22) {

			RechtskurvsetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 23) {

			LinkskurvsetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 24) {

			GradlinkssetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 25) {

			GradrechtssetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 26) {

			RechtslinkssetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 27) {

			GehwegsetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 28) {

			// This is the same procedure that button 0 of SchildUmgedrehtGuiButtonPayload runs, so
			// both menus reach it.
			Eck3Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 29) {

			// 29 is the highest handled index. Any value above it or below 0 falls through every
			// branch, and the press has no effect.
			KreisverkehrsetzenProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Client side only: this builds the record and hands it to the client network layer, which
	 * encodes it with STREAM_CODEC.
	 */
	public static void sendToServer(int buttonID, int x, int y, int z) {
	    ClientPlayNetworking.send(new SchilderMenuGuiButtonPayload(buttonID, x, y, z));
	}
}
