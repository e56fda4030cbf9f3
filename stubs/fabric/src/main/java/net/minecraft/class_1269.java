// Stand-in for Minecraft 1.21 (intermediary name of ActionResult): plain host code for running the mods, not the real game.
package net.minecraft;

/** The result of using an item or a block. */
public final class class_1269 {
	public static final class_1269 field_5812 = new class_1269("SUCCESS", true);
	public static final class_1269 field_21466 = new class_1269("CONSUME", true);
	public static final class_1269 field_5814 = new class_1269("FAIL", false);
	public static final class_1269 field_5811 = new class_1269("PASS", false);
	public static final class_1269 field_52423 = new class_1269("PASS_TO_DEFAULT_BLOCK_ACTION", false);
	private final String name;
	private final boolean accepted;

	private class_1269(String name, boolean accepted) {
		this.name = name;
		this.accepted = accepted;
	}

	public boolean method_23665() {
		return accepted;
	}

	@Override
	public String toString() {
		return name;
	}
}
