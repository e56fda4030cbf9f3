// Stand-in for Minecraft 1.21 (intermediary name of RegistryByteBuf): plain host code for running the mods, not the real game.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_9129 extends class_2540 {
	public class_9129(ByteBuf buf) {
		super(buf);
	}
}
