// Stand-in for Brigadier (com.mojang.brigadier.CommandDispatcher): plain host code for running the mods, not the real library.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;

/** Parses a command line word by word along the registered literal nodes and runs the last node's command. */
public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

	public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
		roots.put(command.literal, command);
		return command;
	}

	public Map<String, LiteralArgumentBuilder<S>> getRoots() {
		return roots;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		String[] words = input.trim().split("\\s+");
		LiteralArgumentBuilder<S> node = roots.get(words[0]);
		for (int i = 1; node != null && i < words.length; i++) {
			if (!node.requirement.test(source))
				node = null;
			else
				node = findChild(node, words[i]);
		}
		if (node == null || !node.requirement.test(source) || node.command == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.command.run(new CommandContext<>(source));
	}

	private LiteralArgumentBuilder<S> findChild(LiteralArgumentBuilder<S> node, String word) {
		for (LiteralArgumentBuilder<S> child : node.children)
			if (child.literal.equals(word))
				return child;
		return null;
	}
}
