// Stand-in for Minecraft 1.21 (intermediary name of WriteView): plain host code for running the mods, not the real game.
package net.minecraft;

import com.mojang.serialization.Codec;

/** Where a block entity writes its data: a view of an NBT compound. */
public class class_11372 {
	private final class_2487 nbt;

	public class_11372(class_2487 nbt) {
		this.nbt = nbt;
	}

	public void method_71469(String key, String value) {
		nbt.method_10582(key, value);
	}

	public void method_71465(String key, int value) {
		nbt.method_10569(key, value);
	}

	public <T> void method_71468(String key, Codec<T> codec, T value) {
		nbt.standinPut(key, value);
	}
}
