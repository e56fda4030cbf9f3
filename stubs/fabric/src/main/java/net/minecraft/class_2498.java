// Stand-in for Minecraft 1.21 (intermediary name of BlockSoundGroup): plain host code for running the mods, not the real game.
package net.minecraft;

/** The sounds of a block; the stand-in keeps only its name. */
public final class class_2498 {
	public static final class_2498 field_11544 = new class_2498("stone");
	public static final class_2498 field_11533 = new class_2498("metal");
	public static final class_2498 field_11548 = new class_2498("snow");
	private final String name;

	public class_2498(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
