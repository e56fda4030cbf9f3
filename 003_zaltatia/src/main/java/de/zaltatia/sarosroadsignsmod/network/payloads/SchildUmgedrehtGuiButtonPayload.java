/*
 * Carries a button press from a client screen to the server as a button index plus a block
 * position, and runs the matching procedure there. The client calls sendToServer and the codec
 * writes four ints. On the server, handleServer moves the work to the server thread and drops it
 * unless the player has a SchildUmgedrehtGuiMenu open. It then calls handleButtonAction, which
 * checks that the chunk is loaded and the block is in reach, then picks one of six procedures by
 * index.
 */
package de.zaltatia.sarosroadsignsmod.network.payloads;

import de.zaltatia.sarosroadsignsmod.procedures.Eck3Procedure;
import de.zaltatia.sarosroadsignsmod.procedures.Open4EckProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildumgedrehtsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildvorsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.StoppschildsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.VorfahrsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchildUmgedrehtGuiMenu;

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
 * Payload für Button-Klicks in SchildUmgedrehtGui.
 */
public record SchildUmgedrehtGuiButtonPayload(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	
	/**
	 * Identifies this payload on the channel. Sender and receiver must use the same namespace and
	 * path, and no other payload in the mod may reuse it.
	 */
	public static final CustomPacketPayload.Type<SchildUmgedrehtGuiButtonPayload> TYPE = 
	        new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("saros_road_signs_mod", "schild_umgedreht_gui_button"));
	        
	/**
	 * Writes and reads buttonID, x, y and z as four fixed-size ints in this order, so a press of
	 * button 3 at (10, 64, -5) travels as 16 bytes and decodes back into an equal record.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SchildUmgedrehtGuiButtonPayload> STREAM_CODEC = StreamCodec.composite(
	        ByteBufCodecs.INT, SchildUmgedrehtGuiButtonPayload::buttonID,
	        ByteBufCodecs.INT, SchildUmgedrehtGuiButtonPayload::x,
	        ByteBufCodecs.INT, SchildUmgedrehtGuiButtonPayload::y,
	        ByteBufCodecs.INT, SchildUmgedrehtGuiButtonPayload::z,
	        SchildUmgedrehtGuiButtonPayload::new);

	@Override
	public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
	    return TYPE;
	}

	public static void handleServer(SchildUmgedrehtGuiButtonPayload payload, ServerPlayNetworking.Context context) {
	    // Networking callbacks arrive off the main thread, so execute defers the work to the
	    // server thread, where the player's open menu and the world are read and changed.
	    context.server().execute(() -> {
	        if (!(context.player().containerMenu instanceof SchildUmgedrehtGuiMenu))
	            return;
	        handleButtonAction(context.player(), payload.buttonID(), payload.x(), payload.y(), payload.z());
	    });
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// Read into a local here but not used further in this method.
		java.util.HashMap guistate = SchildUmgedrehtGuiMenu.guistate;
		// Sicherheit: prüfen ob Chunk geladen ist und der Block in Reichweite des Spielers liegt
		BlockPos pos = new BlockPos(x, y, z);
		if (!world.hasChunkAt(pos) || !entity.canInteractWithBlock(pos, 1.0))
			return;
		// An int equals only one of these constants, so each press runs at most one procedure; an
		// index outside 0 to 5 runs nothing.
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
		if (buttonID == 5) {

			Open4EckProcedure.execute(world, x, y, z, entity);
		}
	}

	public static void sendToServer(int buttonID, int x, int y, int z) {
	    ClientPlayNetworking.send(new SchildUmgedrehtGuiButtonPayload(buttonID, x, y, z));
	}
}
