// Stand-in for Minecraft 1.20.1 (mojmap name of VertexConsumer): plain host code for running the mods, not the real game.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
