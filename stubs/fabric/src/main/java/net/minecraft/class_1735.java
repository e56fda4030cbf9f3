// Stand-in for Minecraft 1.21 (intermediary name of Slot): plain host code for running the mods, not the real game.
package net.minecraft;

/** One slot of an inventory shown in a menu; the mods' menus show none. */
public class class_1735 {
}
