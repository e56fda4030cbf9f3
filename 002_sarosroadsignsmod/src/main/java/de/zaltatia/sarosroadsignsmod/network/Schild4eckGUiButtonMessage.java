/*
 * Carries a button press from the Schild4eckGUi screen to the server as a button id plus x, y, z
 * block coordinates. On arrival the handler queues handleButtonAction on the main thread. That
 * method gives up if the position is not loaded or if the player's f_36096_ is not a
 * Schild4eckGUiMenu. Otherwise it runs the one procedure mapped to the id, passing it the same
 * world, coordinates and player. registerMessage adds the message to the mod's channel during
 * common setup. It pairs buffer as the encoder, the buffer constructor as the decoder and handler
 * as the consumer.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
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
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Subscribes the class on the mod event bus, so registerMessage is called with
 * FMLCommonSetupEvent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Schild4eckGUiButtonMessage {
	/**
	 * All four values are final, so a message is fixed once it is built or decoded.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Reads the four ints in the order buffer writes them: buttonID, x, y, z. Reordering either
	 * side swaps fields silently.
	 */
	public Schild4eckGUiButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	/**
	 * Used on the sending side; the values go out as four fixed-size ints, 16 bytes in total.
	 */
	public Schild4eckGUiButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(Schild4eckGUiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(Schild4eckGUiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender and the action are resolved inside the queued task, so the procedures run on
		// the server's main thread.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * The coordinates are taken as given; the only checks made here are the loaded-position test
	 * and the open-menu test below.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		HashMap guistate = Schild4eckGUiMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Button ids from a player whose f_36096_ holds any other menu are ignored, so a press
		// only acts while a Schild4eckGUiMenu is held there.
		if (!(entity.f_36096_ instanceof Schild4eckGUiMenu))
			return;
		// Each id is tested by its own if, and an id equals one value, so at most one procedure
		// runs. Ids below 0 or above 28 run nothing. For example, buttonID 9 reaches only
		// SchildWarn1SetzenProcedure.
		if (buttonID == 0) {

			Schild4eckSetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 1) {

			SchilPSetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 2) {

			SchildAutobahneSetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 3) {

			Schild30ZonesetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 4) {

			GUIUmgedrehtOpenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 5) {

			Schild30ZoneeSetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 6) {

			SchildParkSetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 7) {

			SchildRechtspSetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 8) {

			SchildLinkspSetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 9) {

			SchildWarn1SetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 10) {

			SchildWarn2SetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 11) {

			// The id-to-procedure mapping lives only in this method, so the screen must send the
			// same numbers. Renumbering a case means changing the sender too.
			SchildSOSSetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 12) {

			SchildbpsetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 13) {

			SchildhotelsetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 14) {

			SchildhubsetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 15) {

			KhsetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 16) {

			TaxisetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 17) {

			KampingsetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 18) {

			FeuerlosetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 19) {

			ResturantsetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 20) {

			SchildsackgassesetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 21) {

			SchildtunnelsetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 22) {

			ZebrasetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 23) {

			SpielsetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 24) {

			SpielesetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 25) {

			SchildppSetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 26) {

			StadteingangsetenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 27) {

			StadtausgangsetzenProcedure.execute(world,x,y,z,entity);
		}
		if (buttonID == 28) {

			// Id 28 is the highest handled; a new button needs both a new id and a new branch
			// here.
			SchildpfeilonesetzenProcedure.execute(world,x,y,z,entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// The decoder is the constructor reference, so the FriendlyByteBuf constructor must keep
		// its single parameter for this method reference to resolve.
		SarosRoadSignsModMod.addNetworkMessage(Schild4eckGUiButtonMessage.class, Schild4eckGUiButtonMessage::buffer, Schild4eckGUiButtonMessage::new, Schild4eckGUiButtonMessage::handler);
	}
}
