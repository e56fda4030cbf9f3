/*
 * Carries a button press from the round-sign menu to the server and runs the procedure numbered by
 * that button. The record holds a button ID and block coordinates, which STREAM_CODEC writes as
 * four variable-length ints. handleServer moves the work to the main thread and calls
 * handleButtonAction. That method returns early unless the block's chunk is loaded and the
 * player's open container is a SchilderMenuGuiRundMenu. Otherwise it runs the procedure matching
 * the ID.
 */
package de.zaltatia.sarosroadsignsmod.network;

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

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Same layout as the other menu payload, but it has its own TYPE and checks for its own menu
 * class, so the two never handle each other's presses.
 */
public record SchilderMenuRundPayload(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * Channel ID that tells this payload apart from schilder_menu_button, which uses the same
	 * four-int layout.
	 */
	public static final Type<SchilderMenuRundPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("saros_road_signs_mod", "schilder_menu_rund"));
	/**
	 * Order on the wire is buttonID, x, y, z, and decoding rebuilds the record in that order. For
	 * example, (3, 12, 70, 5) takes four bytes, one per value.
	 */
	public static final StreamCodec<FriendlyByteBuf, SchilderMenuRundPayload> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.VAR_INT, SchilderMenuRundPayload::buttonID, ByteBufCodecs.VAR_INT, SchilderMenuRundPayload::x, ByteBufCodecs.VAR_INT, SchilderMenuRundPayload::y, ByteBufCodecs.VAR_INT, SchilderMenuRundPayload::z, SchilderMenuRundPayload::new);

	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handleServer(SchilderMenuRundPayload payload, IPayloadContext context) {
		// Defers to the main game thread so the world and menu checks below happen there.
		context.enqueueWork(() -> {
			// Anything other than a ServerPlayer from the context is skipped silently.
			if (context.player() instanceof ServerPlayer sp) {
				handleButtonAction(sp, payload.buttonID, payload.x, payload.y, payload.z);
			}
		});
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		HashMap guistate = SchilderMenuGuiRundMenu.guistate;
		// Check if block position is loaded
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Checks the menu type, not its position; the coordinates used below are the ones in the
		// packet.
		if (!(entity.containerMenu instanceof SchilderMenuGuiRundMenu))
			return;
		// Branches use the distinct constants 0 to 23, so one ID triggers at most one procedure.
		// IDs outside that range fall through with no effect.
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

			// ID 22 is handled like any other: the procedure gets the world, the packet's
			// coordinates and the player.
			GUIUmgedrehtOpenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 23) {

			// Last mapped ID, 23; the next button would use 24.
			SchildzweiProcedure.execute(world, x, y, z, entity);
		}
	}
	
}
