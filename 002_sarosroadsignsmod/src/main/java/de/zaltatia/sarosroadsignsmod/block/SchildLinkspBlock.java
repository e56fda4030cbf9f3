package de.zaltatia.sarosroadsignsmod.block;

import net.minecraft.class_2248;
import net.minecraft.class_5321;

/**
 * Square sign: same shape, states and use as Schild4EckBlock.
 */
public class SchildLinkspBlock extends Schild4EckBlock {
	public SchildLinkspBlock(class_5321<class_2248> key) {
		super(key);
	}
}
