/*
 * Carries a button press from the sign selection menu to the server, where it runs the one
 * placement procedure picked by the button index. The sending side builds the message with the int
 * constructor, buffer writes four ints, and the buffer constructor reads them back in the same
 * order. The handler queues handleButtonAction, which checks the position and the player's open
 * menu before it dispatches. registerMessage hooks the encoder, decoder and handler into the mod's
 * network channel during common setup.
 */
package de.zaltatia.sarosroadsignsmod.network;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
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
 * Subscribing on the mod event bus is what makes registerMessage run at common setup; without it
 * the message is never registered and cannot be sent or received.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SchilderMenuGuiButtonMessage {
	/**
	 * buttonID selects which procedure runs; x, y and z form the block position that is passed
	 * unchanged to that procedure.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Decoding constructor; it must read the fields in exactly the order buffer writes them, or
	 * the index and coordinates end up in the wrong fields.
	 */
	public SchilderMenuGuiButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	/**
	 * Used on the sending side to build the message before buffer encodes it.
	 */
	public SchilderMenuGuiButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Writes a fixed 16 bytes, four ints in the order buttonID, x, y, z.
	 */
	public static void buffer(SchilderMenuGuiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * enqueueWork runs the action on the main game thread rather than the network thread, so the
	 * procedures change the world there; the packet is marked handled at once, before the queued
	 * work runs.
	 */
	public static void handler(SchilderMenuGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * Dispatches by index: ids 0 to 29 each map to exactly one procedure, which gets the world,
	 * the coordinates and the player; any other id passes the checks and does nothing, e.g.
	 * buttonID 5 runs only Schild100SetzenProcedure.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		HashMap guistate = SchilderMenuGuiMenu.guistate;
		// ignore positions whose chunk is not loaded
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// The press is ignored unless the player's f_36096_ is this menu type, so an index sent
		// while another menu is in use triggers none of these procedures.
		if (!(entity.f_36096_ instanceof SchilderMenuGuiMenu))
			return;
		// The checks are separate ifs with no else, but each compares against a different
		// constant, so at most one branch runs per message.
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

			// Id 28 runs Eck3Procedure, whose name does not follow the setzen pattern of the
			// others; the index order here must match the buttons that send it.
			Eck3Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 29) {

			// Id 29 is the highest index handled; a new button needs a new branch here with the
			// next free index.
			KreisverkehrsetzenProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Gives the channel the static buffer encoder, the buffer constructor as decoder and the
	 * handler; both sides must register the same message so the packet can be decoded.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SarosRoadSignsModMod.addNetworkMessage(SchilderMenuGuiButtonMessage.class, SchilderMenuGuiButtonMessage::buffer, SchilderMenuGuiButtonMessage::new,
				SchilderMenuGuiButtonMessage::handler);
	}
}
