// Stand-in for Minecraft 1.21 (intermediary name of BlockHitResult): plain host code for running the mods, not the real game.
package net.minecraft;

/** Where a player's look hits a block: the point, the face and the block. */
public class class_3965 {
	private final class_243 pos;
	private final class_2350 side;
	private final class_2338 blockPos;
	private final boolean insideBlock;

	public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
		this.pos = pos;
		this.side = side;
		this.blockPos = blockPos;
		this.insideBlock = insideBlock;
	}

	public class_243 method_17784() {
		return pos;
	}

	public class_2350 method_17780() {
		return side;
	}

	public class_2338 method_17777() {
		return blockPos;
	}
}
