// Stand-in for Minecraft 1.21 (intermediary name of CommandManager): plain host code for running the mods, not the real game.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class class_2170 {
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
		return LiteralArgumentBuilder.literal(literal);
	}

	public CommandDispatcher<class_2168> method_9235() {
		return dispatcher;
	}

	/** Runs one command line; a failure is reported to the source as an error, as the game does. */
	public int standinExecute(class_2168 source, String command) {
		try {
			return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (Exception e) {
			source.method_9213(class_2561.method_43470(e.getMessage() == null ? e.toString() : e.getMessage()));
			return 0;
		}
	}

	public enum class_5364 {
		field_25419
	}
}
