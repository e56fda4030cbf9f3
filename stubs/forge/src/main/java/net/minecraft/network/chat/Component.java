// Stand-in for Minecraft 1.20.1 (mojmap name of Component, SRG method names): plain host code for running the mods, not the real game.
package net.minecraft.network.chat;

/** No language files are loaded, so a translatable text reads as its key. */
public class Component {
	private final String text;

	private Component(String text) {
		this.text = text;
	}

	public static Component m_237115_(String key) {
		return new Component(key);
	}

	public static Component m_237113_(String text) {
		return new Component(text);
	}

	@Override
	public String toString() {
		return text;
	}
}
