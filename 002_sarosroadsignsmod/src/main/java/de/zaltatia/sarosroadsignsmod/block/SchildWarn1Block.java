package de.zaltatia.sarosroadsignsmod.block;

import net.minecraft.class_2248;
import net.minecraft.class_5321;

/**
 * Square sign: same shape, states and use as Schild4EckBlock.
 */
public class SchildWarn1Block extends Schild4EckBlock {
	public SchildWarn1Block(class_5321<class_2248> key) {
		super(key);
	}
}
