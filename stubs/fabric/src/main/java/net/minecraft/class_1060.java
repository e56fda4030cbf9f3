// Stand-in for Minecraft 1.21 (intermediary name of TextureManager): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** The textures registered by id. */
public class class_1060 {
	private final Map<class_2960, class_1044> textures = new HashMap<>();

	public void method_4616(class_2960 id, class_1044 texture) {
		textures.put(id, texture);
	}

	public class_1044 method_4619(class_2960 id) {
		return textures.get(id);
	}
}
