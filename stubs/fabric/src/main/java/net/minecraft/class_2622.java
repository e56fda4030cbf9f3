// Stand-in for Minecraft 1.21 (intermediary name of BlockEntityUpdateS2CPacket): plain host code for running the mods, not the real game.
package net.minecraft;

/** The packet that carries a block entity's client data (its initial chunk data). */
public final class class_2622 implements class_2596<class_2602> {
	private final class_2338 pos;
	private final class_2591<?> type;
	private final class_2487 nbt;

	private class_2622(class_2338 pos, class_2591<?> type, class_2487 nbt) {
		this.pos = pos;
		this.type = type;
		this.nbt = nbt;
	}

	public static class_2622 method_38585(class_2586 blockEntity) {
		return new class_2622(blockEntity.method_11016(), blockEntity.method_11017(), blockEntity.method_16887(class_5455.standinInstance));
	}
}
