/*
 * Carries a button press and a block position from client to server, and runs the procedure tied
 * to that button there. sendToServer builds the record, the codec writes its four ints, and
 * handleServer queues handleButtonAction on the server thread. handleButtonAction drops the press
 * unless the position is loaded and the sender's open menu is a Schild4eckGUiMenu. Ids 0 to 28
 * each map to one procedure, called with the world, the position and the player; any other id does
 * nothing.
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
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * x, y and z are taken as the client sent them and passed unchanged to whichever procedure the
 * button selects.
 */
public record Schild4eckGuiButtonPayload(int buttonID, int x, int y, int z) implements class_8710 {

	public static final class_8710.class_9154<Schild4eckGuiButtonPayload> TYPE =
			new class_8710.class_9154(class_2960.method_60655("saros_road_signs_mod", "schild_4eck_gui_button"));
	/**
	 * All four components use the same int codec and are written in the order listed, then fed in
	 * that order to the canonical constructor; reordering the record fields means reordering these
	 * pairs too.
	 */
	public static final class_9139<class_9129, Schild4eckGuiButtonPayload> STREAM_CODEC = class_9139.method_56905(
			class_9135.field_49675, Schild4eckGuiButtonPayload::buttonID,
			class_9135.field_49675, Schild4eckGuiButtonPayload::x,
			class_9135.field_49675, Schild4eckGuiButtonPayload::y,
			class_9135.field_49675, Schild4eckGuiButtonPayload::z,
			Schild4eckGuiButtonPayload::new);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}

	public static void handleServer(Schild4eckGuiButtonPayload payload, ServerPlayNetworking.Context context) {
		// The action is queued on the server executor rather than run inline, so procedures touch
		// world and menu state on the server thread.
		context.server().execute(() -> handleButtonAction(context.player(), payload.buttonID(), payload.x(), payload.y(), payload.z()));
	}

	public static void handleButtonAction(class_1657 entity, int buttonID, int x, int y, int z) {
		class_1937 world = entity.method_73183();
		HashMap guistate = Schild4eckGUiMenu.guistate;
		// Positions the world reports as not loaded end the handler early, so no procedure runs on
		// an unloaded chunk.
		if (!world.method_22340(new class_2338(x, y, z)))
			return;
		// field_7512 is the menu the player currently has open; a press that arrives after that
		// menu was closed or swapped for another type is ignored.
		if (!(entity.field_7512 instanceof Schild4eckGUiMenu))
			return;
		// The ids are checked with separate ifs, but since they are distinct, at most one branch
		// fires. For example, buttonID 3 fails the 0, 1 and 2 tests and runs only
		// Schild30ZonesetzenProcedure, while -1 or 29 match nothing.
		if (buttonID == 0) {
			Schild4eckSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			SchilPSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			SchildAutobahneSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			Schild30ZonesetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {
			// Id 4 is the one branch that calls an Open procedure instead of a Setzen one; it
			// receives the same arguments as the others.
			GUIUmgedrehtOpenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {
			Schild30ZoneeSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {
			SchildParkSetzenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {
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
		if (buttonID == 28) {
			// 28 is the highest id handled; a new button needs its id added here and sent with the
			// same value by the client.
			SchildpfeilonesetzenProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Send this button action to the server from the client.
	 */
	public static void sendToServer(int buttonID, int x, int y, int z) {
		// Client-side only, since it uses ClientPlayNetworking; the payload type must already be
		// registered through ModNetworking.registerPayloads for the send to encode.
		ClientPlayNetworking.send(new Schild4eckGuiButtonPayload(buttonID, x, y, z));
	}
}
