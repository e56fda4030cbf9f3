// Stand-in for Minecraft 1.21 (intermediary name of TitleScreen): plain host code for running the mods, not the real game.
package net.minecraft;

public class class_442 extends class_437 {
	public class_442() {
		super(class_2561.method_43471("narrator.screen.title"));
	}
}
