// Stand-in for Minecraft 1.20.1 (mojmap name of Direction, SRG method names): plain host code for running the mods, not the real game.
package net.minecraft.core;

public enum Direction {
	DOWN(-1), UP(-1), NORTH(2), SOUTH(0), WEST(1), EAST(3);

	private final int data2d;

	Direction(int data2d) {
		this.data2d = data2d;
	}

	/** Yaw of a horizontal direction: south 0, west 90, north 180, east 270. */
	public float m_122435_() {
		return (data2d & 3) * 90;
	}

	public static Direction m_122364_(double yRot) {
		int data2d = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
		for (Direction direction : values())
			if (direction.data2d == data2d)
				return direction;
		throw new IllegalStateException();
	}
}
