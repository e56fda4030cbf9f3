// Stand-in for Minecraft 1.21 (intermediary name of AbstractBlock): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.List;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import com.mojang.serialization.MapCodec;

/** What every block has: its settings and the hooks the game calls, each with the game's default answer. */
public abstract class class_4970 {
	protected final class_2251 field_23155;

	public class_4970(class_2251 settings) {
		this.field_23155 = settings;
	}

	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return class_259.method_1073();
	}

	protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return field_23155.collidable ? method_9530(state, world, pos, context) : class_259.method_1077();
	}

	protected class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return method_9549(state, world, pos, context);
	}

	protected class_3610 method_9545(class_2680 state) {
		return class_3612.field_15906.method_15785();
	}

	protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
		return state;
	}

	protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
		return state;
	}

	protected boolean method_9526(class_2680 state) {
		return false;
	}

	/**
	 * Uses a fixed mining speed of 1 and only the tool-required setting, unlike Minecraft, which
	 * uses the player's mining speed and whether the player can harvest the block; so here a block
	 * that needs a tool always gets the slower divisor, e.g. hardness 1.5 gives 1 / 1.5 / 100 ≈
	 * 0.0067 per tick.
	 */
	protected float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
		float hardness = field_23155.hardness;
		if (hardness == -1)
			return 0;
		return 1.0f / hardness / (field_23155.toolRequired ? 100 : 30);
	}

	protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
	}

	/** Runs on the server when the state is replaced, while the old block entity is still there; the world removes it after. */
	protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
	}

	protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction,
			class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		return state;
	}

	protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify) {
	}

	protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		return class_1269.field_52423;
	}

	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		return class_1269.field_5811;
	}

	/**
	 * Always drops nothing in this stub, unlike Minecraft, which rolls the block's loot table with
	 * the builder's context.
	 */
	protected List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		return List.of();
	}

	protected class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
		return new class_1799(((class_2248) this).method_8389());
	}

	protected class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}

	protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
		return null;
	}

	protected int method_9505(class_2680 state) {
		return field_23155.opaque ? 15 : 0;
	}

	protected boolean method_9579(class_2680 state) {
		return !field_23155.opaque;
	}

	protected boolean method_9498(class_2680 state) {
		return false;
	}

	protected int method_9572(class_2680 state, class_1937 world, class_2338 pos, class_2350 direction) {
		return 0;
	}

	protected boolean method_9506(class_2680 state) {
		return false;
	}

	protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
		return 0;
	}

	protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
	}

	protected boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) {
		return false;
	}

	/** A codec that makes the block from its settings. */
	protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
		// The factory is never called in this stub, unlike Minecraft, whose codec reads the block
		// settings and builds the block with the factory.
		return new MapCodec<>() {
		};
	}

	/** The block's settings as the constructor chains them. */
	public static class class_2251 {
		float hardness;
		float resistance;
		boolean toolRequired;
		boolean collidable = true;
		boolean opaque = true;
		boolean randomTicks;
		boolean dynamicBounds;
		boolean replaceable;
		class_2498 soundGroup = class_2498.field_11544;
		class_3620 mapColor = class_3620.field_16008;
		ToIntFunction<class_2680> luminance = state -> 0;
		class_4973 solidBlock = (state, world, pos) -> true;
		class_5321<class_2248> registryKey;

		public static class_2251 method_9637() {
			return new class_2251();
		}

		public class_2251 method_63500(class_5321<class_2248> key) {
			registryKey = key;
			return this;
		}

		public class_2251 method_9626(class_2498 group) {
			soundGroup = group;
			return this;
		}

		public class_2251 method_9629(float hardness, float resistance) {
			this.hardness = hardness;
			this.resistance = Math.max(0, resistance);
			return this;
		}

		public class_2251 method_9632(float strength) {
			return method_9629(strength, strength);
		}

		public class_2251 method_29292() {
			toolRequired = true;
			return this;
		}

		public class_2251 method_31710(class_3620 color) {
			mapColor = color;
			return this;
		}

		public class_2251 method_22488() {
			opaque = false;
			return this;
		}

		public class_2251 method_9634() {
			collidable = false;
			opaque = false;
			return this;
		}

		public class_2251 method_26236(class_4973 predicate) {
			solidBlock = predicate;
			return this;
		}

		public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
			this.luminance = luminance;
			return this;
		}

		public class_2251 method_9640() {
			randomTicks = true;
			return this;
		}

		public class_2251 method_42327() {
			dynamicBounds = true;
			return this;
		}

		public class_2251 standinReplaceable() {
			replaceable = true;
			return this;
		}
	}

	/** A test of a state at a position. */
	@FunctionalInterface
	public interface class_4973 {
		boolean test(class_2680 state, class_1922 world, class_2338 pos);
	}
}
