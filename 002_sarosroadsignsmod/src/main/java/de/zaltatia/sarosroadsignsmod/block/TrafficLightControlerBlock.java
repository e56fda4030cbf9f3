/*
 * Defines a directional block whose method_10123 creates a TrafficLightControlerBlockEntity for
 * it, with a half-depth shape 24 units tall. TrafficLightControlerRedstoneOnProcedure runs by two
 * paths: on neighbour updates while the position is powered, and on scheduled ticks with no power
 * check. Using the block opens TrafficLightControllerScreen for its block entity where method_8608
 * is true, unless the player holds a TunerItem. Block events go to the block entity, and replacing
 * the block with a different one notifies neighbours.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.block.entity.TrafficLightControlerBlockEntity;
import de.zaltatia.sarosroadsignsmod.client.gui.TrafficLightControllerScreen;
import de.zaltatia.sarosroadsignsmod.procedures.TrafficLightControlerRedstoneOnProcedure;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_8567;
import net.minecraft.class_9904;

public class TrafficLightControlerBlock extends class_2248 implements class_2343 {
	/**
	 * Only FACING is stored; unlike the sign blocks there is no WATERLOGGED, so method_9515
	 * registers FACING alone.
	 */
	public static final class_2769<class_2350> FACING = class_2383.field_11177;

	public boolean method_9579(class_2680 state) {
		return true;
	}

	public int method_9505(class_2680 state) {
		return 0;
	}

	public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return class_259.method_1073();
	}

	/**
	 * Each case keeps the full 16 along one horizontal axis and half the depth along the other,
	 * rising to 24, 8 above the block's top. field_11043 keeps z 8..16, field_11034 x 0..8,
	 * field_11039 x 8..16, and any other facing z 0..8.
	 */
	public class_265 method_9530(class_2680 state, class_1922 worldIn, class_2338 pos, class_3726 context) {
		class_265 shape;
		switch ((class_2350) state.method_11654(FACING)) {
			case field_11043 -> shape = class_2248.method_9541(0, 0, 8, 16, 24, 16);
			case field_11034 -> shape = class_2248.method_9541(0, 0, 0, 8, 24, 16);
			case field_11039 -> shape = class_2248.method_9541(8, 0, 0, 16, 24, 16);
			default -> shape = class_2248.method_9541(0, 0, 0, 16, 24, 8);
		}
		return shape;
	}

	/**
	 * Uses sound class_2498.field_11544 and, unlike the sign blocks, no method_42327 call; the
	 * default FACING is field_11043.
	 */
	public TrafficLightControlerBlock(class_5321<class_2248> blockKey) {
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11544)
				.method_9629(1f, 10f).method_22488().method_9640().method_26236((bs, br, bp) -> false).method_63500(blockKey));
		this.method_9590((class_2680) this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING);
	}

	public class_2680 method_9605(class_1750 context) {
		return (class_2680) this.method_9564().method_11657(FACING, context.method_8042().method_10153());
	}

	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		return (class_2680) state.method_11657(FACING, rot.method_10503((class_2350) state.method_11654(FACING)));
	}

	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		return state.method_26186(mirrorIn.method_10345((class_2350) state.method_11654(FACING)));
	}

	/**
	 * Accepts a redstone connection from every side in every state.
	 */
	public boolean canConnectRedstone(class_2680 state, class_1922 world, class_2338 pos, class_2350 side) {
		return true;
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		List<class_1799> dropsOriginal = super.method_9560(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// When the loot call returns nothing, one stack of this block itself is dropped, in an
		// immutable list.
		return Collections.singletonList(new class_1799(this, 1));
	}

	@Override
	public void method_9612(class_2680 blockstate, class_1937 world, class_2338 pos, class_2248 neighborBlock, class_9904 orientation, boolean moving) {
		// super runs first, so the superclass handling always precedes the power check.
		super.method_9612(blockstate, world, pos, neighborBlock, orientation, moving);
		// Runs the controller logic while a redstone signal is received
		if (world.method_49804(pos) > 0) {
			// Fires on every neighbour update while the received power is above 0, so repeated
			// updates at steady power run the procedure repeatedly; at power 0 it is skipped.
			TrafficLightControlerRedstoneOnProcedure.execute(world, pos.method_10263(), pos.method_10264(), pos.method_10260());
		}
	}

	@Override
	public void method_9588(class_2680 blockstate, class_3218 world, class_2338 pos, class_5819 random) {
		super.method_9588(blockstate, world, pos, random);
		int x = pos.method_10263();
		int y = pos.method_10264();
		int z = pos.method_10260();
		// Unlike the neighbour path, this has no power check: every scheduled tick runs the
		// procedure, powered or not.
		TrafficLightControlerRedstoneOnProcedure.execute(world, x, y, z);
	}

	public class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
		// Holding a TunerItem in the method_6047 hand returns field_5811 before any screen logic
		// runs.
		if (player.method_6047().method_7909() instanceof de.zaltatia.sarosroadsignsmod.item.TunerItem) return class_1269.field_5811;
		if (level.method_8608()) {
			// The screen opens only when method_8608 is true and the block entity at pos is a
			// TrafficLightControlerBlockEntity; otherwise nothing opens, yet field_5812 is still
			// returned.
			class_2586 be = level.method_8321(pos);
			if (be instanceof TrafficLightControlerBlockEntity ctrl) {
				TrafficLightControllerScreen.open(ctrl);
			}
		}
		return class_1269.field_5812;
	}

	public class_2586 method_10123(class_2338 blockPos, class_2680 state) {
		return new TrafficLightControlerBlockEntity(blockPos, state);
	}

	@Override
	public boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int eventID, int eventParam) {
		super.method_9592(state, world, pos, eventID, eventParam);
		class_2586 blockEntity = world.method_8321(pos);
		// The superclass result is discarded; the answer is true only if a block entity exists and
		// its method_11004 accepts eventID and eventParam.
		return blockEntity != null && blockEntity.method_11004(eventID, eventParam);
	}

	protected void onRemove(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// Comparing blocks rather than states means a FACING change on the same block notifies no
		// neighbours; only replacing it with another block does.
		if (state.method_26204() != newState.method_26204()) {
			world.method_8455(pos, this);
		}
	}

	/**
	 * Answers false for every state.
	 */
	public boolean method_9498(class_2680 state) {
		return false;
	}
}
