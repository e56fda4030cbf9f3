package de.zaltatia.sarosroadsignsmod.block;

import net.minecraft.class_2248;
import net.minecraft.class_5321;

/**
 * Triangle sign: same shape, states and use as WarnSchildBlock.
 */
public class EckenBlock extends WarnSchildBlock {
	public EckenBlock(class_5321<class_2248> key) {
		super(key);
	}
}
