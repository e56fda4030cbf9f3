// Stand-in for Minecraft 1.21 (intermediary name of ReadView): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.Optional;

import com.mojang.serialization.Codec;

/** Where a block entity reads its data from: a view of an NBT compound, with defaults for missing keys. */
public class class_11368 {
	private final class_2487 nbt;

	public class_11368(class_2487 nbt) {
		this.nbt = nbt;
	}

	public String method_71428(String key, String fallback) {
		return nbt.method_10558(key).orElse(fallback);
	}

	public int method_71424(String key, int fallback) {
		return nbt.method_10550(key).orElse(fallback);
	}

	public <T> Optional<T> method_71426(String key, Codec<T> codec) {
		return Optional.ofNullable(nbt.standinGet(key));
	}
}
