// Stand-in for Minecraft 1.21 (intermediary name of BlockWithEntity): plain host code for running the mods, not the real game.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/** A block with a block entity. */
public abstract class class_2237 extends class_2248 implements class_2343 {
	protected class_2237(class_4970.class_2251 settings) {
		super(settings);
	}

	protected abstract MapCodec<? extends class_2237> method_53969();
}
