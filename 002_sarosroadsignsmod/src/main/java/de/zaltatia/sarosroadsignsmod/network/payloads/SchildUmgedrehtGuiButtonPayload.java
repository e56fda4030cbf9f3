/*
 * Carries a button click from the SchildUmgedrehtGuiMenu side to the server as a button number
 * plus block coordinates, and runs the matching procedure there. sendToServer builds and sends the
 * record. handleServer receives it and passes the work to the server executor, where
 * handleButtonAction checks the position and the open menu before dispatching on buttonID. The
 * button numbers passed to sendToServer must line up with the branches in handleButtonAction.
 */
package de.zaltatia.sarosroadsignsmod.network.payloads;

import de.zaltatia.sarosroadsignsmod.procedures.Eck3Procedure;
import de.zaltatia.sarosroadsignsmod.procedures.Open4EckProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildumgedrehtsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.SchildvorsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.StoppschildsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.procedures.VorfahrsetzenProcedure;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchildUmgedrehtGuiMenu;

import java.util.HashMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SchildUmgedrehtGuiButtonPayload(int buttonID, int x, int y, int z) implements class_8710 {
	/**
	 * Identifier in the mod's namespace that names this payload type; it differs from the other
	 * payload identifiers, so each type reaches its own handler.
	 */
	public static final class_8710.class_9154<SchildUmgedrehtGuiButtonPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("saros_road_signs_mod", "schild_umgedreht_gui_button"));
	/**
	 * Writes and reads buttonID, x, y and z in that order with the same int codec, then rebuilds
	 * the record through its canonical constructor, so this order has to match the record
	 * components.
	 */
	public static final class_9139<class_9129, SchildUmgedrehtGuiButtonPayload> STREAM_CODEC = class_9139.method_56905(class_9135.field_49675, SchildUmgedrehtGuiButtonPayload::buttonID, class_9135.field_49675, SchildUmgedrehtGuiButtonPayload::x, class_9135.field_49675, SchildUmgedrehtGuiButtonPayload::y, class_9135.field_49675, SchildUmgedrehtGuiButtonPayload::z, SchildUmgedrehtGuiButtonPayload::new);

	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}

	public static void handleServer(SchildUmgedrehtGuiButtonPayload payload, ServerPlayNetworking.Context context) {
		// Queued with execute so the button action runs on the server thread rather than on the
		// thread that decoded the packet.
		context.server().execute(() -> handleButtonAction(context.player(), payload.buttonID, payload.x, payload.y, payload.z));
	}

	public static void handleButtonAction(class_1657 entity, int buttonID, int x, int y, int z) {
		// The payload carries no world, so the coordinates always apply to the world taken from
		// the player who sent it.
		class_1937 world = entity.method_73183();
		HashMap guistate = SchildUmgedrehtGuiMenu.guistate;
		// A click whose block position fails this world check is dropped before any procedure
		// runs.
		if (!world.method_22340(new class_2338(x, y, z)))
			return;
		// A click is ignored unless the player's field_7512 is a SchildUmgedrehtGuiMenu, so this
		// payload has no effect while another menu is held.
		if (!(entity.field_7512 instanceof SchildUmgedrehtGuiMenu))
			return;
		// These are separate ifs, but buttonID holds one value, so at most one procedure runs, and
		// values outside 0 to 5, negatives included, run none; buttonID 3, for example, runs only
		// VorfahrsetzenProcedure at the payload's x, y, z.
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

	// Client-side helper method to send payload
	public static void sendToServer(int buttonID, int x, int y, int z) {
		ClientPlayNetworking.send(new SchildUmgedrehtGuiButtonPayload(buttonID, x, y, z));
	}
}
