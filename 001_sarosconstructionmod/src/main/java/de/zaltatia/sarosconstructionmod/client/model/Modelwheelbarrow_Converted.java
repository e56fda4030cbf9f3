/*
 * Client-side entity model of the wheelbarrow. createBodyLayer describes one part, bb_main, made
 * of four boxes on a 64 by 64 texture, and the constructor picks that part out of the baked root.
 * Rendering draws only that part, and the setup method leaves it unposed, so the shape never
 * changes.
 */
package de.zaltatia.sarosconstructionmod.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelwheelbarrow_Converted<T extends Entity> extends EntityModel<T> {
	/**
	 * Baked by the renderer through EntityRendererProvider.Context; SarosConstructionModModModels registers it.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("saros_construction_mod", "modelwheelbarrow_converted"), "main");
	public final ModelPart bb_main;

	public Modelwheelbarrow_Converted(ModelPart root) {
		// The name must match the child created in createBodyLayer.
		this.bb_main = root.m_171324_("bb_main");
	}

	/**
	 * Tray, wheel and two handles.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Boxes are given as a corner x, y, z and a size. The tray spans x -6 to 6, y -10 to -5
		// and z -7 to 7; the wheel spans x -1 to 1, y -4 to 0 and z -11 to -7; the handles run
		// from z 7 to 15 at x -6 and x 5. Each texture offset starts below the area of the box
		// before it: the tray takes 2*(12+14)=52 by 14+5=19 pixels, so the wheel starts at v 19
		// and takes 8 rows, and the handles start at v 27, the second 2*(1+8)=18 pixels right of
		// the first.
		partdefinition.m_171599_("bb_main", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-6.0F, -10.0F, -7.0F, 12.0F, 5.0F, 14.0F).m_171514_(0, 19).m_171481_(-1.0F, -4.0F, -11.0F, 2.0F, 4.0F, 4.0F)
				.m_171514_(0, 27).m_171481_(-6.0F, -8.0F, 7.0F, 1.0F, 1.0F, 8.0F).m_171514_(18, 27).m_171481_(5.0F, -8.0F, 7.0F, 1.0F, 1.0F, 8.0F), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		// The pose offset of 24 moves every box down, which puts the wheel's bottom face at y 24.
		// The 64 by 64 size must cover the texture areas above, which reach u 52 and v 36.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bb_main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
