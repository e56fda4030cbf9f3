/*
 * Sends a button press from the round sign menu to the server, where the matching procedure runs
 * for the given block position. The message holds one index and three coordinates, written by
 * buffer and read back by the buffer constructor in the same order. handler defers
 * handleButtonAction to the main thread, which drops the press if the chunk is not loaded or the
 * player's f_36096_ is not SchilderMenuGuiRundMenu, then runs the procedure for the index.
 * registerMessage adds the message to the mod's channel at common setup.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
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
 * Mod bus subscription is needed so registerMessage is called during FMLCommonSetupEvent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SchilderMenuGuiRundButtonMessage {
	/**
	 * buttonID picks the procedure; x, y, z are the block position forwarded to it unchanged.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Reads the four ints in the same order buffer writes them; the two must change together.
	 */
	public SchilderMenuGuiRundButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public SchilderMenuGuiRundButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Encodes exactly four ints, 16 bytes, buttonID first.
	 */
	public static void buffer(SchilderMenuGuiRundButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * Queues the work for the main game thread and marks the packet handled straight away, before
	 * that work has run.
	 */
	public static void handler(SchilderMenuGuiRundButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * Ids 0 to 23 each call one procedure with the world, coordinates and player; an id outside
	 * that range passes the checks and changes nothing, e.g. buttonID 10 runs only
	 * SeesetzenProcedure.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		HashMap guistate = SchilderMenuGuiRundMenu.guistate;
		// ignore positions whose chunk is not loaded
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Dropping presses when f_36096_ is not this menu type keeps an index meant for another
		// menu from running one of these procedures.
		if (!(entity.f_36096_ instanceof SchilderMenuGuiRundMenu))
			return;
		// Separate ifs each test a distinct constant, so one message runs at most one procedure.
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

			// Id 4 calls OpenrundProcedure through the same path as the placement ids, with the
			// same arguments.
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

			// Id 22 is likewise routed here rather than in a separate message, so it gets the same
			// chunk and menu checks.
			GUIUmgedrehtOpenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 23) {

			// Id 23 is the highest index handled; new buttons need a new branch with the next
			// index.
			SchildzweiProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registers encoder, decoding constructor and handler together; the message cannot be
		// decoded on a side that has not registered it.
		SarosRoadSignsModMod.addNetworkMessage(SchilderMenuGuiRundButtonMessage.class, SchilderMenuGuiRundButtonMessage::buffer, SchilderMenuGuiRundButtonMessage::new,
				SchilderMenuGuiRundButtonMessage::handler);
	}
}
