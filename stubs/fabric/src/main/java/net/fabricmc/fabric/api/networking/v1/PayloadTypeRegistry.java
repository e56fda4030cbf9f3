// Stand-in for Fabric API (PayloadTypeRegistry): plain host code for running the mods, not the real API.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** The codecs of the payload types, one registry per direction. */
public final class PayloadTypeRegistry<B> {
	private static final PayloadTypeRegistry<class_9129> C2S = new PayloadTypeRegistry<>();
	private static final PayloadTypeRegistry<class_9129> S2C = new PayloadTypeRegistry<>();
	private final Map<class_2960, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();

	public static PayloadTypeRegistry<class_9129> playC2S() {
		return C2S;
	}

	public static PayloadTypeRegistry<class_9129> playS2C() {
		return S2C;
	}

	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
		if (codecs.putIfAbsent(id.comp_2242(), codec) != null)
			throw new IllegalArgumentException("Payload type already registered: " + id.comp_2242());
	}

	public class_9139<? super B, ? extends class_8710> standinCodec(class_2960 id) {
		return codecs.get(id);
	}
}
