// Stand-in for Minecraft 1.21 (intermediary name of NbtComponent): plain host code for running the mods, not the real game.
package net.minecraft;

/** The custom-data component: an NBT compound kept as a copy, so changes only count once stored back. */
public final class class_9279 {
	public static final class_9279 field_49302 = new class_9279(new class_2487());
	private final class_2487 nbt;

	private class_9279(class_2487 nbt) {
		this.nbt = nbt;
	}

	public static class_9279 method_57456(class_2487 nbt) {
		return new class_9279(nbt.method_10553());
	}

	public class_2487 method_57461() {
		return nbt.method_10553();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_9279 c && c.nbt.equals(nbt);
	}

	@Override
	public int hashCode() {
		return nbt.hashCode();
	}

	@Override
	public String toString() {
		return nbt.toString();
	}
}
