/*
 * Sends a button number and a block position from the SchilderMenuGuiMenu side to the server and,
 * once there, runs one of thirty sign procedures. sendToServer is the client entry point, and
 * handleServer is the receiving end. handleServer hands the work to the server thread, where
 * handleButtonAction first checks that the position passes the world check and that the player
 * holds a SchilderMenuGuiMenu, then dispatches on buttonID. The record layout, codec and checks
 * have the same shape as the other button payloads in this package; only the identifier, menu
 * class and button table differ.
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

public record SchilderMenuGuiButtonPayload(int buttonID, int x, int y, int z) implements class_8710 {
	/**
	 * Identifier that tells this payload apart from the other button payloads of the mod, which
	 * share the same four-int layout.
	 */
	public static final class_8710.class_9154<SchilderMenuGuiButtonPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("saros_road_signs_mod", "schilder_menu_gui_button"));
	/**
	 * Encodes the four ints in component order and decodes them back through the constructor;
	 * changing the record components means changing this codec too.
	 */
	public static final class_9139<class_9129, SchilderMenuGuiButtonPayload> STREAM_CODEC = class_9139.method_56905(class_9135.field_49675, SchilderMenuGuiButtonPayload::buttonID, class_9135.field_49675, SchilderMenuGuiButtonPayload::x, class_9135.field_49675, SchilderMenuGuiButtonPayload::y, class_9135.field_49675, SchilderMenuGuiButtonPayload::z, SchilderMenuGuiButtonPayload::new);

	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}

	public static void handleServer(SchilderMenuGuiButtonPayload payload, ServerPlayNetworking.Context context) {
		// The handler is queued onto the server executor so that the procedures touch the world
		// from the server thread.
		context.server().execute(() -> handleButtonAction(context.player(), payload.buttonID, payload.x, payload.y, payload.z));
	}

	/**
	 * Public and static, so it can also be called without a packet; the position and menu checks
	 * below still guard every call.
	 */
	public static void handleButtonAction(class_1657 entity, int buttonID, int x, int y, int z) {
		class_1937 world = entity.method_73183();
		HashMap guistate = SchilderMenuGuiMenu.guistate;
		// Nothing is dispatched when the block position from the payload fails this check on the
		// player's world.
		if (!world.method_22340(new class_2338(x, y, z)))
			return;
		// Requires the player's field_7512 to be a SchilderMenuGuiMenu, so a button number from
		// this table only runs while that menu is the one held.
		if (!(entity.field_7512 instanceof SchilderMenuGuiMenu))
			return;
		// Each buttonID from 0 to 29 maps to exactly one procedure, and every procedure gets the
		// same world, coordinates and player. Since the ifs compare against distinct constants,
		// only one branch can match, and any other number does nothing.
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
		// Numbers 10 to 21 continue the table in the order the imports do not follow, so the
		// position of a branch, not its import, fixes which number selects which procedure.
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

			// Button 28 runs Eck3Procedure, the same procedure that button 0 of
			// SchildUmgedrehtGuiButtonPayload runs, so a change to that procedure affects both
			// menus.
			Eck3Procedure.execute(world, x, y, z, entity);
		}
		// 29 is the highest number handled; adding a button means adding a branch here with the
		// next free number and sending that number from the client.
		if (buttonID == 29) {

			KreisverkehrsetzenProcedure.execute(world, x, y, z, entity);
		}
	}

	// Client-side helper method to send payload
	public static void sendToServer(int buttonID, int x, int y, int z) {
		// Client-only call, since it goes through ClientPlayNetworking; the server side never
		// sends this payload.
		ClientPlayNetworking.send(new SchilderMenuGuiButtonPayload(buttonID, x, y, z));
	}
}
