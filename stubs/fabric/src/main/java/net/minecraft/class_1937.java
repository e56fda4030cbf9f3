// Stand-in for Minecraft 1.21 (intermediary name of World): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/**
 * A world: a view of one level (block states and block entities by position), as the server or as the client sees it.
 * Setting a block on the server runs the game's updates: block entity, onBlockAdded, neighbour updates and the
 * state-for-neighbour updates of the six neighbours. What the client sets is the game's prediction, which the
 * server's own change replaces at once; with the level shared, it is not written.
 */
public abstract class class_1937 implements class_1936 {
	public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));
	private static final class_2350[] UPDATE_ORDER = {class_2350.field_11039, class_2350.field_11034, class_2350.field_11043, class_2350.field_11035,
			class_2350.field_11033, class_2350.field_11036};
	public final class_5819 field_9229 = class_5819.method_43047();
	/** The sounds played in this world, in order; the stand-in plays nothing. */
	public final List<class_3414> standinSounds = new ArrayList<>();
	/** The stacks dropped into this world, in order; the stand-in has no item entities. */
	public final List<class_1799> standinDrops = new ArrayList<>();
	protected final Level level;
	private final boolean client;

	protected class_1937(Level level, boolean client) {
		this.level = level;
		this.client = client;
	}

	/** The block states and block entities that the server world and the client world share. */
	public static final class Level {
		final Map<class_2338, class_2680> states = new HashMap<>();
		final Map<class_2338, class_2586> blockEntities = new HashMap<>();
		class_3218 server;
		long time;
		boolean raining;
	}

	@Override
	public boolean method_8608() {
		return client;
	}

	public class_5321<class_1937> method_27983() {
		return field_25179;
	}

	public long method_8510() {
		return level.time;
	}

	public boolean method_8419() {
		return level.raining;
	}

	@Override
	public class_5819 method_8409() {
		return field_9229;
	}

	public abstract List<? extends class_1657> method_18456();

	@Override
	public class_2680 method_8320(class_2338 pos) {
		return level.states.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	@Override
	public class_3610 method_8316(class_2338 pos) {
		return method_8320(pos).method_26227();
	}

	@Override
	public class_2586 method_8321(class_2338 pos) {
		return level.blockEntities.get(pos);
	}

	@Override
	public boolean method_22347(class_2338 pos) {
		return method_8320(pos).method_26215();
	}

	@Override
	public boolean method_22340(class_2338 pos) {
		return true;
	}

	public class_2818 method_22350(class_2338 pos) {
		return new class_2818();
	}

	@Override
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		if (client)
			return method_8320(pos) != state;
		return setBlockState(pos, state, flags, 512);
	}

	private boolean setBlockState(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
		class_2680 old = method_8320(pos);
		if (old == state)
			return false;
		if (state.method_26215())
			level.states.remove(pos);
		else
			level.states.put(pos, state);
		old.method_26204().method_9536(old, this, pos, state, (flags & 64) != 0);
		class_2586 blockEntity = level.blockEntities.get(pos);
		if (blockEntity != null && (old.method_26204() != state.method_26204() || !(state.method_26204() instanceof class_2343))) {
			level.blockEntities.remove(pos).method_11012();
			blockEntity = null;
		}
		if (state.method_26204() instanceof class_2343 provider) {
			if (blockEntity == null) {
				blockEntity = provider.method_10123(pos, state);
				if (blockEntity != null) {
					blockEntity.method_31662(level.server);
					level.blockEntities.put(pos, blockEntity);
				}
			} else {
				blockEntity.method_31664(state);
			}
		}
		state.method_26204().method_9615(state, this, pos, old, (flags & 64) != 0);
		if ((flags & 1) != 0)
			for (class_2350 direction : UPDATE_ORDER) {
				class_2338 neighborPos = pos.method_10093(direction);
				class_2680 neighbor = method_8320(neighborPos);
				neighbor.method_26204().method_9612(neighbor, this, neighborPos, state.method_26204(), null, false);
			}
		if ((flags & 16) == 0 && maxUpdateDepth > 0) {
			int neighborFlags = flags & ~(1 | 32);
			for (class_2350 direction : UPDATE_ORDER) {
				class_2338 neighborPos = pos.method_10093(direction);
				class_2680 neighbor = method_8320(neighborPos);
				class_2680 updated = neighbor.method_26204().method_9559(neighbor, this, this, neighborPos, direction.method_10153(), pos,
						method_8320(pos), field_9229);
				if (updated != neighbor)
					setBlockState(neighborPos, updated, neighborFlags, maxUpdateDepth - 1);
			}
		}
		return true;
	}

	@Override
	public boolean method_8650(class_2338 pos, boolean move) {
		class_2680 rest = method_8316(pos).method_15771() ? class_2246.field_10382.method_9564() : class_2246.field_10124.method_9564();
		return method_8652(pos, rest, 3 | (move ? 64 : 0));
	}

	/** Tells the comparators around that the block's contents changed; the stand-in has no comparators. */
	public void method_8455(class_2338 pos, class_2248 block) {
	}

	/** The strongest redstone power the neighbours send into the position. */
	public int method_49804(class_2338 pos) {
		int power = 0;
		for (class_2350 direction : UPDATE_ORDER) {
			class_2338 from = pos.method_10093(direction);
			class_2680 state = method_8320(from);
			power = Math.max(power, state.method_26204().method_9524(state, this, from, direction));
		}
		return power;
	}

	public boolean method_49803(class_2338 pos) {
		return method_49804(pos) > 0;
	}

	public boolean method_8505(class_1657 player, class_2338 pos) {
		return true;
	}

	/** Tells the clients that the block changed; the clients here read the shared level, so nothing is sent. */
	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
	}

	@Override
	public void method_64312(class_2338 pos, class_3611 fluid, int delay) {
	}

	@Override
	public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		standinSounds.add(sound);
	}

	public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
		standinSounds.add(sound);
	}
}
