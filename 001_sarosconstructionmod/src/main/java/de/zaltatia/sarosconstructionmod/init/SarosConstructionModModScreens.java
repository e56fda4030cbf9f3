/*
 * On client setup, pairs the wheelbarrow menu type with its screen constructor so that menu opens
 * as WheelbarrowGUIScreen.
 */
package de.zaltatia.sarosconstructionmod.init;

import de.zaltatia.sarosconstructionmod.client.gui.WheelbarrowGUIScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SarosConstructionModModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Queued through enqueueWork so the pairing runs on the main thread after parallel setup
		// rather than on the event's own thread.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(SarosConstructionModModMenus.WHEELBARROW_GUI.get(), WheelbarrowGUIScreen::new);
		});
	}
}
