// Stand-in for Minecraft 1.20.1 (mojmap name of BlockBehaviour, SRG member names): plain host code for running the mods, not the real game.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public static class Properties {
		float destroyTime, explosionResistance;

		public static Properties m_284310_() {
			return new Properties();
		}

		public Properties m_60913_(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = explosionResistance;
			return this;
		}
	}
}
