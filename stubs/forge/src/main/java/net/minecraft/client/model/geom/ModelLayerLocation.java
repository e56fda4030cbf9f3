// Stand-in for Minecraft 1.20.1 (mojmap name of ModelLayerLocation): plain host code for running the mods, not the real game.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation model, String layer) {
	@Override
	public String toString() {
		return model + "#" + layer;
	}
}
