// Stand-in for Minecraft 1.21 (intermediary name of Direction): plain host code for running the mods, not the real game.
package net.minecraft;

/** The six directions; the horizontal ones also turn with the player's yaw. */
public enum class_2350 implements class_3542 {
	field_11033("down", 0, -1, 0, -1),
	field_11036("up", 0, 1, 0, -1),
	field_11043("north", 0, 0, -1, 2),
	field_11035("south", 0, 0, 1, 0),
	field_11039("west", -1, 0, 0, 1),
	field_11034("east", 1, 0, 0, 3);

	private static final class_2350[] HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};
	private final String name;
	private final int dx, dy, dz;
	private final int horizontal;

	class_2350(String name, int dx, int dy, int dz, int horizontal) {
		this.name = name;
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
		this.horizontal = horizontal;
	}

	public class_2350 method_10153() {
		return switch (this) {
			case field_11033 -> field_11036;
			case field_11036 -> field_11033;
			case field_11043 -> field_11035;
			case field_11035 -> field_11043;
			case field_11039 -> field_11034;
			case field_11034 -> field_11039;
		};
	}

	public int method_10148() {
		return dx;
	}

	public int method_10164() {
		return dy;
	}

	public int method_10165() {
		return dz;
	}

	public int method_10161() {
		return horizontal;
	}

	public float method_10144() {
		return (horizontal & 3) * 90;
	}

	public boolean standinIsHorizontal() {
		return horizontal >= 0;
	}

	public static class_2350 method_10139(int quarterTurns) {
		return HORIZONTAL[Math.floorMod(quarterTurns, 4)];
	}

	public static class_2350 method_10150(double yaw) {
		return method_10139(class_3532.method_15357(yaw / 90.0 + 0.5) & 3);
	}

	@Override
	public String method_15434() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
