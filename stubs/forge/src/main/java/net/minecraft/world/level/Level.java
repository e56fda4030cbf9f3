// Stand-in for Minecraft 1.20.1 (mojmap name of Level, SRG member names): plain host code for running the mods, not the real game.
package net.minecraft.world.level;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One level of block states, block entities and entities. Client and server run in one JVM: the client's view shares
 * the server's storage and differs only in m_5776_. No neighbour updates, ticks or light.
 */
public class Level {
	private final boolean clientSide;
	private final Map<BlockPos, BlockState> blockStates;
	private final Map<BlockPos, BlockEntity> blockEntities;
	private final Map<Integer, Entity> entities;
	private final MinecraftServer server;

	public Level() {
		this(false, new ConcurrentHashMap<>(), new ConcurrentHashMap<>(), new ConcurrentSkipListMap<>());
	}

	private Level(boolean clientSide, Map<BlockPos, BlockState> blockStates, Map<BlockPos, BlockEntity> blockEntities, Map<Integer, Entity> entities) {
		this.clientSide = clientSide;
		this.server = clientSide ? null : new MinecraftServer();
		this.blockStates = blockStates;
		this.blockEntities = blockEntities;
		this.entities = entities;
	}

	/** The server that runs this level; null in the client's view. */
	public MinecraftServer m_7654_() {
		return server;
	}

	public Level clientView() {
		return new Level(true, blockStates, blockEntities, entities);
	}

	public boolean m_5776_() {
		return clientSide;
	}

	public BlockState m_8055_(BlockPos pos) {
		return blockStates.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	/** Stores the state, lets the old state handle its removal (server side) and creates the new block's block entity. */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockState old = m_8055_(pos);
		if (old.equals(state))
			return false;
		if (state.m_60795_())
			blockStates.remove(pos);
		else
			blockStates.put(pos, state);
		if (!clientSide)
			old.m_60753_(this, pos, state, false);
		else if (old.m_155947_() && !state.m_60713_(old.m_60734_()))
			m_46747_(pos);
		if (state.m_60734_() instanceof EntityBlock block && !blockEntities.containsKey(pos)) {
			BlockEntity blockEntity = block.m_142194_(pos, state);
			if (blockEntity != null) {
				blockEntity.m_142339_(this);
				blockEntities.put(pos, blockEntity);
			}
		}
		return true;
	}

	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void m_46747_(BlockPos pos) {
		blockEntities.remove(pos);
	}

	public boolean m_7967_(Entity entity) {
		entities.put(entity.m_19879_(), entity);
		return true;
	}

	public Entity m_6815_(int id) {
		Entity entity = entities.get(id);
		return entity == null || entity.m_213877_() ? null : entity;
	}

	/** The entities not removed, in the order they were added. */
	public List<Entity> entities() {
		entities.values().removeIf(Entity::m_213877_);
		return List.copyOf(entities.values());
	}
}
