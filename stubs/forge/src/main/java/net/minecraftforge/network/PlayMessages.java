// Stand-in for Forge 1.20.1 (PlayMessages): plain host code for running the mods, not the real Forge.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public class PlayMessages {
	/** The spawn message of an entity, by its id; the stand-in client sees the server's entities, so nothing sends it. */
	public static class SpawnEntity implements Packet<ClientGamePacketListener> {
		private final int entityId;

		SpawnEntity(Entity entity) {
			this.entityId = entity.m_19879_();
		}
	}
}
