// Stand-in for Minecraft 1.20.1 (mojmap name of EntityRenderer, SRG method names): plain host code for running the mods, not the real game.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Renders nothing in the stand-in. */
public abstract class EntityRenderer<T extends Entity> {
	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	public abstract ResourceLocation m_5478_(T entity);
}
