/*
 * On the client only, binds the wheelbarrow entity type to its renderer when renderers are
 * registered; the constructor is handed over as a reference, not called here.
 */
package de.zaltatia.sarosconstructionmod.init;

import de.zaltatia.sarosconstructionmod.client.renderer.WheelbarrowEntityRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SarosConstructionModModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Requires WHEELBARROW_ENTITY to be registered before this event runs.
		event.registerEntityRenderer(SarosConstructionModModEntities.WHEELBARROW_ENTITY.get(), WheelbarrowEntityRenderer::new);
	}
}
