// Stand-in for Minecraft 1.20.1 (mojmap name of FluidState, SRG method names): plain host code for running the mods, not the real game.
package net.minecraft.world.level.material;

/** No fluids in the stand-in: every block state holds the empty fluid. */
public final class FluidState {
	public static final FluidState EMPTY = new FluidState();

	public boolean m_76178_() {
		return this == EMPTY;
	}
}
