/*
 * Carries brush GUI button presses from the client to the server and turns each button id into one
 * procedure run on the sending player. A client calls sendToServer, which wraps the id and a block
 * position into a GUIButtonPayload; the receiver installed by register unpacks it and queues
 * handleButtonAction on the server. register has to run on the server before any press arrives, or
 * the payload has no receiver. The switch is the only place that ties ids to procedures, so the
 * client must send the same numbering; ids outside 0 to 29 change nothing.
 */
package de.zaltatia.sarosroadblocksmod.network;

import de.zaltatia.sarosroadblocksmod.SarosRoadBlocksModMod;
import de.zaltatia.sarosroadblocksmod.config.ModConfigs;
import de.zaltatia.sarosroadblocksmod.procedures.ARROWProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.ECKE_WHITEProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.ItemBasicProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.ItemCrossProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.ItemEckeProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.ItemGradEckProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.ItemGradecProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.ItemRemoveProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.P108Procedure;
import de.zaltatia.sarosroadblocksmod.procedures.P110Procedure;
import de.zaltatia.sarosroadblocksmod.procedures.P23Procedure;
import de.zaltatia.sarosroadblocksmod.procedures.P24Procedure;
import de.zaltatia.sarosroadblocksmod.procedures.P26Procedure;
import de.zaltatia.sarosroadblocksmod.procedures.P27Procedure;
import de.zaltatia.sarosroadblocksmod.procedures.P28Procedure;
import de.zaltatia.sarosroadblocksmod.procedures.P29Procedure;
import de.zaltatia.sarosroadblocksmod.procedures.P2Procedure;
import de.zaltatia.sarosroadblocksmod.procedures.P30Procedure;
import de.zaltatia.sarosroadblocksmod.procedures.ROAD_BLOCK_LINIE_CROSS_YELLOWProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.ROAD_BLOCK_LINIE_ECKE_YELLOWProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.ROAD_BLOCK_LINIE_GRAD_ECK_YELLOWProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.ROAD_BLOCK_LINIE_YELLOWProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.TT1Procedure;
import de.zaltatia.sarosroadblocksmod.procedures.TTAProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.TTDProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.TTFProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.TTGProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.TTHProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.TTJProcedure;
import de.zaltatia.sarosroadblocksmod.procedures.TTKProcedure;
import de.zaltatia.sarosroadblocksmod.world.inventory.GUIMenu;

import java.util.HashMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;

public class GUIButtonMessage {
	/**
	 * Shares the mod's logger; it is used only when ModConfigs.debugBrush is on.
	 */
	private static final Logger LOG = SarosRoadBlocksModMod.LOGGER;
	public static final class_2960 CHANNEL_ID = class_2960.method_60655("saros_road_blocks_mod", "gui_button");
	/**
	 * The receiver lambda does no work itself but hands it to context.server().execute, so the
	 * procedures run as a task on the server rather than inside the receiver callback.
	 */
	public static void register() {
		ServerPlayNetworking.registerGlobalReceiver(GUIButtonPayload.ID, (payload, context) -> {
			// Führt die Logik für den Button aus, der auf dem Server empfangen wurde.
			context.server().execute(() -> handleButtonAction(
					context.player(),
					payload.buttonID(),
					payload.x(),
					payload.y(),
					payload.z()));
		});
	}

	/**
	 * Client side only, since it goes through ClientPlayNetworking; x, y and z travel with the id,
	 * but on the server they reach nothing except the debug log.
	 */
	public static void sendToServer(int buttonID, int x, int y, int z) {
		ClientPlayNetworking.send(new GUIButtonPayload(buttonID, x, y, z));
	}

	/**
	 * Public, so server code can also run a button action directly without a packet. Only the
	 * player is passed on to a procedure; the position serves logging alone.
	 */
	public static void handleButtonAction(class_3222 player, int buttonID, int x, int y, int z) {
		HashMap<String, Object> guistate = GUIMenu.guistate;
		// With debugging on, each press logs id, player name, dimension id and position before the
		// dispatch, e.g. button=24 for the arrow mode.
		if (ModConfigs.debugBrush) {
			LOG.info("[BrushNet] handle button={} player={} dim={} pos=({},{},{})",
					buttonID, player.method_5477().getString(), player.method_73183().method_27983().method_29177(), x, y, z);
		}
		// Ids 0 to 29 each map to exactly one procedure; for example 24 runs ARROWProcedure, which
		// puts a held brush into arrow mode, and 29 runs ECKE_WHITEProcedure. Adding a button
		// means adding a case here with the id the client sends.
		switch (buttonID) {
			case 0:
				ItemBasicProcedure.execute(player);
				break;
			case 1:
				ItemRemoveProcedure.execute(player);
				break;
			case 2:
				ItemGradecProcedure.execute(player);
				break;
			case 3:
				ItemEckeProcedure.execute(player);
				break;
			case 4:
				ItemGradEckProcedure.execute(player);
				break;
			case 5:
				ItemCrossProcedure.execute(player);
				break;
			case 6:
				P23Procedure.execute(player);
				break;
			case 7:
				P24Procedure.execute(player);
				break;
			case 8:
				P26Procedure.execute(player);
				break;
			case 9:
				P27Procedure.execute(player);
				break;
			case 10:
				P28Procedure.execute(player);
				break;
			case 11:
				P29Procedure.execute(player);
				break;
			case 12:
				P30Procedure.execute(player);
				break;
			case 13:
				P108Procedure.execute(player);
				break;
			case 14:
				P110Procedure.execute(player);
				break;
			case 15:
				P2Procedure.execute(player);
				break;
			case 16:
				TTAProcedure.execute(player);
				break;
			case 17:
				TT1Procedure.execute(player);
				break;
			case 18:
				TTDProcedure.execute(player);
				break;
			case 19:
				TTFProcedure.execute(player);
				break;
			case 20:
				TTGProcedure.execute(player);
				break;
			case 21:
				TTHProcedure.execute(player);
				break;
			case 22:
				TTJProcedure.execute(player);
				break;
			case 23:
				TTKProcedure.execute(player);
				break;
			case 24:
				ARROWProcedure.execute(player);
				break;
			case 25:
				ROAD_BLOCK_LINIE_CROSS_YELLOWProcedure.execute(player);
				break;
			case 26:
				ROAD_BLOCK_LINIE_ECKE_YELLOWProcedure.execute(player);
				break;
			case 27:
				ROAD_BLOCK_LINIE_GRAD_ECK_YELLOWProcedure.execute(player);
				break;
			case 28:
				ROAD_BLOCK_LINIE_YELLOWProcedure.execute(player);
				break;
			case 29:
				ECKE_WHITEProcedure.execute(player);
				break;
			// An unknown id is dropped without effect; the warning appears only with debugBrush
			// on, so a mismatched id is otherwise silent.
			default:
				if (ModConfigs.debugBrush) {
					LOG.warn("[BrushNet] Unknown button id {} from {}", buttonID, player.method_5477().getString());
				}
				break;
		}
	}
}
