// Stand-in for Forge 1.20.1 (Capability): plain host code for running the mods, not the real Forge.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
	private final String name;

	public Capability(String name) {
		this.name = name;
	}
}
