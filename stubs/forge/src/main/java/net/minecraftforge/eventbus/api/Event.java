// Stand-in for Forge 1.20.1 (eventbus Event): plain host code for running the mods, not the real Forge.
package net.minecraftforge.eventbus.api;

public class Event {
}
