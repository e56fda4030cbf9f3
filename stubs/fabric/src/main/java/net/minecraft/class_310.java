// Stand-in for Minecraft 1.21 (intermediary name of MinecraftClient): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** The client: its player, its world and the screen shown; tasks run at once in this one-thread host. */
public class class_310 implements Executor {
	private static final class_310 INSTANCE = new class_310();
	public class_746 field_1724;
	public class_638 field_1687;
	public class_437 field_1755;
	public final class_327 field_1772 = new class_327();
	private final class_1060 textureManager = new class_1060();
	private final class_634 networkHandler = new class_634();
	private final class_4599 bufferBuilders = new class_4599();

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null)
			screen.method_25423(this, 400, 300);
	}

	public CompletableFuture<Void> method_1521() {
		return CompletableFuture.completedFuture(null);
	}

	public class_1060 method_1531() {
		return textureManager;
	}

	public class_634 method_1562() {
		return field_1724 == null ? null : networkHandler;
	}

	public class_4599 method_22940() {
		return bufferBuilders;
	}

	@Override
	public void execute(Runnable task) {
		task.run();
	}
}
