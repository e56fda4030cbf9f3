package de.zaltatia.sarosroadsignsmod.block;

import net.minecraft.class_2248;
import net.minecraft.class_5321;

/**
 * Upside-down triangle sign: same shape, states and use as SchildvorBlock.
 */
public class SchildUmgedrehtBlock extends SchildvorBlock {
	public SchildUmgedrehtBlock(class_5321<class_2248> key) {
		super(key);
	}
}
