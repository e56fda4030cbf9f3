// Stand-in for Minecraft 1.21 (intermediary name of ClientPlayNetworkHandler): plain host code for running the mods, not the real game.
package net.minecraft;

public class class_634 {
}
