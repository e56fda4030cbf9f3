/*
 * On the client, registers the wheelbarrow model's layer definition under its layer location so
 * renderers can look it up by that key. createBodyLayer is passed as a factory, not called here.
 */
package de.zaltatia.sarosconstructionmod.init;

import de.zaltatia.sarosconstructionmod.client.model.Modelwheelbarrow_Converted;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SarosConstructionModModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelwheelbarrow_Converted.LAYER_LOCATION, Modelwheelbarrow_Converted::createBodyLayer);
	}
}
