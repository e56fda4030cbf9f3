/*
 * Turns a button press in one sign menu into the procedure bound to that button, after checks on
 * the player's open menu, reach and loaded chunk. handler checks the menu and reach, then calls
 * handleButtonAction. ModNetwork's gui_button payload with msgType 0 calls handleButtonAction
 * directly after its own reach check. handleButtonAction maps each buttonID from 0 to 28 to one
 * procedure, passing the world, the raw coordinates and the player.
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
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class Schild4eckGUiButtonMessage {
	/**
	 * The button index and the target block position, fixed at construction.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Reads four fixed-width 4-byte ints in the order buffer writes them: buttonID, x, y, z.
	 * Reading them in a different order would swap the id with a coordinate.
	 */
	public Schild4eckGUiButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public Schild4eckGUiButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Writes plain ints rather than VarInts, so this layout differs from ModNetwork's
	 * GUIButtonPayload, and neither can decode the other's bytes.
	 */
	public static void buffer(Schild4eckGUiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(Schild4eckGUiButtonMessage message, IPayloadContext context) {
		// The player is cast to ServerPlayer, so this handler expects to run on the server side of
		// the connection.
		Player entity = (ServerPlayer) context.player();
		int buttonID = message.buttonID, x = message.x, y = message.y, z = message.z;
		// Both conditions must hold: the open container must be a Schild4eckGUiMenu, and the block
		// must be within reach plus 1.0. If either fails, the press is dropped with no feedback.
		if (!(entity.containerMenu instanceof Schild4eckGUiMenu) || !entity.canInteractWithBlock(new BlockPos(x, y, z), 1.0))
			return;
		handleButtonAction(entity, buttonID, x, y, z);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Procedures receive this level and the raw coordinates, not a BlockPos.
		Level world = entity.level();
		HashMap guistate = Schild4eckGUiMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Each id is tested in its own if rather than an else chain, but the ids are distinct, so
		// at most one procedure runs. Example: buttonID 13 runs only SchildhotelsetzenProcedure at
		// the given x, y, z, while an id such as 29 or -1 runs none.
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

			// 28 is the highest id handled here, so a new button needs id 29 checked below with
			// its procedure.
			SchildpfeilonesetzenProcedure.execute(world, x, y, z, entity);
		}
	}
}
