/*
 * Sends a click in the round sign menu to the server as a button index with a block position and
 * runs one of 24 procedures there. The client calls sendToServer. handleServer switches to the
 * server thread and requires the sender to have a SchilderMenuGuiRundMenu open. handleButtonAction
 * then guards the position and selects the procedure for indices 0 to 23.
 */
package de.zaltatia.sarosroadsignsmod.network.payloads;

import de.zaltatia.sarosroadsignsmod.procedures.BauschildProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.EckeSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.FlugzeutwarnsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.GUIUmgedrehtOpenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.LinkskurveschwersetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.OpenrundProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.RechtskurveschwersetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildSchleuSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildStauSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildZebraSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildamsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildfussetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildhuckelsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildicesetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildlinksSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildmittesetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildradsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildrechtssetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildwildSetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildzugsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildzweiProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SeesetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.WarnschildsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.WindsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchilderMenuGuiRundMenu;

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
 * Payload für Button-Klicks in SchilderMenuGuiRund.
 */
public record SchilderMenuGuiRundButtonPayload(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	
	/**
	 * This identifier must be unique among the mod's payloads, because it is what routes this
	 * packet to handleServer instead of another menu's handler.
	 */
	public static final CustomPacketPayload.Type<SchilderMenuGuiRundButtonPayload> TYPE = 
	        new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("saros_road_signs_mod", "schilder_menu_gui_rund_button"));
	        
	/**
	 * Four ints, decoded in the same order they are encoded, rebuild the record through its
	 * canonical constructor.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SchilderMenuGuiRundButtonPayload> STREAM_CODEC = StreamCodec.composite(
	        ByteBufCodecs.INT, SchilderMenuGuiRundButtonPayload::buttonID,
	        ByteBufCodecs.INT, SchilderMenuGuiRundButtonPayload::x,
	        ByteBufCodecs.INT, SchilderMenuGuiRundButtonPayload::y,
	        ByteBufCodecs.INT, SchilderMenuGuiRundButtonPayload::z,
	        SchilderMenuGuiRundButtonPayload::new);

	@Override
	public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
	    return TYPE;
	}

	/**
	 * The payload is already decoded when this runs, but nothing is acted on until the queued task
	 * executes on the server thread.
	 */
	public static void handleServer(SchilderMenuGuiRundButtonPayload payload, ServerPlayNetworking.Context context) {
	    context.server().execute(() -> {
	        // The menu check ties the button indices to this screen, so a client cannot trigger
	        // these procedures without the menu open.
	        if (!(context.player().containerMenu instanceof SchilderMenuGuiRundMenu))
	            return;
	        handleButtonAction(context.player(), payload.buttonID(), payload.x(), payload.y(), payload.z());
	    });
	}

	/**
	 * This can also be called directly with a player and raw values. In that case only the
	 * chunk-loaded and reach checks apply.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		java.util.HashMap guistate = SchilderMenuGuiRundMenu.guistate;
		// Sicherheit: prüfen ob Chunk geladen ist und der Block in Reichweite des Spielers liegt
		BlockPos pos = new BlockPos(x, y, z);
		// A loaded chunk and a block within the player's interaction range plus one are required.
		// Otherwise nothing happens and the client gets no reply.
		if (!world.hasChunkAt(pos) || !entity.canInteractWithBlock(pos, 1.0))
			return;
		// The indices follow the button order of the round menu. For example, buttonID 15 runs
		// only SchildStauSetzenProcedure, and no branch depends on another's result.
		if (buttonID == 0) {

			EckeSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			WarnschildsetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			SchildZebraSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			BauschildProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			OpenrundProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			SchildicesetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			FlugzeutwarnsetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			WindsetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			LinkskurveschwersetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			RechtskurveschwersetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {

			SeesetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 11) {

			SchildlinksSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 12) {

			SchildrechtssetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 13) {

			SchildmittesetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 14) {

			SchildamsetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 15) {

			SchildStauSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 16) {

			SchildfussetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 17) {

			SchildradsetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 18) {

			SchildzugsetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 19) {

			SchildSchleuSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 20) {

			SchildwildSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 21) {

			SchildhuckelsetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 22) {

			GUIUmgedrehtOpenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 23) {

			// 23 is the last handled index. A larger or negative buttonID matches no branch and is
			// silently ignored.
			SchildzweiProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * This runs only on the client. It sends the clicked index together with the block coordinates
	 * the menu was opened for.
	 */
	public static void sendToServer(int buttonID, int x, int y, int z) {
	    ClientPlayNetworking.send(new SchilderMenuGuiRundButtonPayload(buttonID, x, y, z));
	}
}
