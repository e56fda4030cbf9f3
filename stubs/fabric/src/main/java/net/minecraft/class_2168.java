// Stand-in for Minecraft 1.21 (intermediary name of ServerCommandSource): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

/** Who runs a command, with a permission level; feedback goes to the given output. */
public class class_2168 {
	private final MinecraftServer server;
	private final int level;
	private final Consumer<String> output;

	public class_2168(MinecraftServer server, int level, Consumer<String> output) {
		this.server = server;
		this.level = level;
		this.output = output;
	}

	public boolean method_9259(int level) {
		return this.level >= level;
	}

	public void method_45068(class_2561 message) {
		output.accept(message.getString());
	}

	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
		output.accept(feedback.get().getString());
	}

	public void method_9213(class_2561 message) {
		output.accept("ERROR: " + message.getString());
	}

	public MinecraftServer method_9211() {
		return server;
	}
}
