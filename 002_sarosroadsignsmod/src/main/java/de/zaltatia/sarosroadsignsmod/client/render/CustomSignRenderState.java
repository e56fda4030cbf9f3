/*
 * Per-sign values copied from the block entity during extraction, then read on their own while
 * drawing.
 */
package de.zaltatia.sarosroadsignsmod.client.render;

import net.minecraft.class_11954;
import net.minecraft.class_2350;

public class CustomSignRenderState extends class_11954 {
	public String packId;
	public String signId;
	public class_2350 facing;
	public String text;
	public int textColor;
	public int packedLight;
}
