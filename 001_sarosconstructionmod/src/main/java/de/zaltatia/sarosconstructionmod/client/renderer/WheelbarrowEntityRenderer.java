/*
 * Renders WheelbarrowEntityEntity with a Modelwheelbarrow_Converted model and one fixed texture
 * for every entity.
 */
package de.zaltatia.sarosconstructionmod.client.renderer;

import de.zaltatia.sarosconstructionmod.client.model.Modelwheelbarrow_Converted;
import de.zaltatia.sarosconstructionmod.entity.WheelbarrowEntityEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WheelbarrowEntityRenderer extends MobRenderer<WheelbarrowEntityEntity, Modelwheelbarrow_Converted<WheelbarrowEntityEntity>> {
	public WheelbarrowEntityRenderer(EntityRendererProvider.Context context) {
		// The model is built once per renderer from the layer that context.m_174023_ returns for
		// LAYER_LOCATION.
		super(context, new Modelwheelbarrow_Converted<>(context.m_174023_(Modelwheelbarrow_Converted.LAYER_LOCATION)), 0f);
	}

	/**
	 * Every wheelbarrow gets the same texture path, and a new ResourceLocation is made on each
	 * call.
	 */
	@Override
	public ResourceLocation m_5478_(WheelbarrowEntityEntity entity) {
		return new ResourceLocation("saros_construction_mod:textures/entities/schub.png");
	}
}
