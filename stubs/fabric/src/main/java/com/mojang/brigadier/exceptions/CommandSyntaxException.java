// Stand-in for Brigadier (com.mojang.brigadier.exceptions.CommandSyntaxException): plain host code for running the mods, not the real library.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
