/*
 * Moves a click from the SchilderMenuGuiRundMenu side to the server as a button number and block
 * coordinates, and dispatches it to one of twenty-four procedures. sendToServer builds the record
 * on the client. handleServer schedules handleButtonAction on the server thread, which drops the
 * click if the position fails the world check or the player does not hold a
 * SchilderMenuGuiRundMenu. The record, codec and guard pattern match the other button payloads,
 * and only the identifier, menu class and button table change.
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

public record SchilderMenuGuiRundButtonPayload(int buttonID, int x, int y, int z) implements class_8710 {
	/**
	 * Payload identifier; keeping it distinct from schilder_menu_gui_button and
	 * schild_umgedreht_gui_button keeps the three button tables apart.
	 */
	public static final class_8710.class_9154<SchilderMenuGuiRundButtonPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("saros_road_signs_mod", "schilder_menu_gui_rund_button"));
	/**
	 * Same four-int layout as the other button payloads: buttonID, x, y, z are written and read in
	 * this order.
	 */
	public static final class_9139<class_9129, SchilderMenuGuiRundButtonPayload> STREAM_CODEC = class_9139.method_56905(class_9135.field_49675, SchilderMenuGuiRundButtonPayload::buttonID, class_9135.field_49675, SchilderMenuGuiRundButtonPayload::x, class_9135.field_49675, SchilderMenuGuiRundButtonPayload::y, class_9135.field_49675, SchilderMenuGuiRundButtonPayload::z, SchilderMenuGuiRundButtonPayload::new);

	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}

	public static void handleServer(SchilderMenuGuiRundButtonPayload payload, ServerPlayNetworking.Context context) {
		// Work is handed to the server executor instead of running where the packet arrived.
		context.server().execute(() -> handleButtonAction(context.player(), payload.buttonID, payload.x, payload.y, payload.z));
	}

	/**
	 * The world comes from the player, and the guards below make every path return before dispatch
	 * unless both checks pass.
	 */
	public static void handleButtonAction(class_1657 entity, int buttonID, int x, int y, int z) {
		class_1937 world = entity.method_73183();
		HashMap guistate = SchilderMenuGuiRundMenu.guistate;
		// Position check on the player's world; a failing position ends the call with no procedure
		// run.
		if (!world.method_22340(new class_2338(x, y, z)))
			return;
		// Only players whose field_7512 is a SchilderMenuGuiRundMenu get their clicks handled, so
		// a number from this table does nothing under another menu.
		if (!(entity.field_7512 instanceof SchilderMenuGuiRundMenu))
			return;
		// Numbers 0 to 23 each select one procedure, called with the same world, coordinates and
		// player; any other number, including a negative one, falls through all branches.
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
		// Button 4 runs OpenrundProcedure, and button 22 further down runs
		// GUIUmgedrehtOpenProcedure; both take the same arguments as the sign procedures.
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
		// Button 23 is the last entry; new buttons need the next number both here and on the
		// sending side.
		if (buttonID == 23) {

			SchildzweiProcedure.execute(world, x, y, z, entity);
		}
	}

	// Client-side helper method to send payload
	public static void sendToServer(int buttonID, int x, int y, int z) {
		// Only usable where ClientPlayNetworking is available, so it is the client entry point for
		// this table.
		ClientPlayNetworking.send(new SchilderMenuGuiRundButtonPayload(buttonID, x, y, z));
	}
}
