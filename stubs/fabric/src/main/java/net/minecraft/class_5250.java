// Stand-in for Minecraft 1.21 (intermediary name of MutableText): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.Arrays;
import java.util.function.UnaryOperator;

public final class class_5250 implements class_2561 {
	private final String literal;
	private final String key;
	private final Object[] args;
	private class_2583 style = class_2583.field_24360;

	class_5250(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	@Override
	public String getString() {
		// A translated text gives its bare key here, unlike Minecraft, which gives the translated
		// string with its arguments filled in.
		return literal != null ? literal : key;
	}

	public Object[] standinArgs() {
		return args;
	}

	@Override
	public class_2583 method_10866() {
		return style;
	}

	public class_5250 method_27694(UnaryOperator<class_2583> styler) {
		style = styler.apply(style);
		return this;
	}

	@Override
	public String toString() {
		return literal != null ? "literal{" + literal + "}" : "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
	}
}
