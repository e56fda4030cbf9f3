/*
 * Defines a block type with FACING and WATERLOGGED state properties, whose box outline is a thin
 * upright column, a small connecting box and one flat panel, turned to match FACING. Placement
 * takes the fluid at the target position and a reversed context direction. Rotation and mirroring
 * remap FACING. A waterlogged state reports water and schedules water ticks on neighbour changes.
 * SCHLID_BLANK is both the picked stack and the fallback drop, and interaction passes the block
 * coordinates and entity to Open4EckProcedure.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.procedures.Open4EckProcedure;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_10225;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2498;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_8567;

public class SchildhotelBlock extends class_2248 implements class_3737 {
	/**
	 * Every state method below reads or sets these two properties, so both stay registered in
	 * method_9515.
	 */
	public static final class_2769<class_2350> FACING = class_2383.field_11177;
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	public SchildhotelBlock(class_5321<class_2248> resourceKey) {
		// The lambda passed to method_26236 returns false for any state, world and position.
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1f, 10f).method_22488().method_9640().method_26236((bs, br, bp) -> false).method_63500(resourceKey));
		// Default state: FACING is class_2350.field_11043 and WATERLOGGED is false; placement
		// overrides both values.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
	}

	@Override
	public boolean method_9579(class_2680 state) {
		// True only when WATERLOGGED is false.
		return !state.method_11654(WATERLOGGED);
	}

	/**
	 * Yields 0 for every state.
	 */
	public int method_9505(class_2680 state) {
		return 0;
	}

	@Override
	public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// The same empty shape is returned whatever the state.
		return class_259.method_1073();
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Starts empty and unions three boxes chosen by FACING: the column x 7..9, z 7..9, height
		// 0 to 16.175, a connector, and a panel 12 wide and 0.15 thick on a 0 to 16 grid.
		class_265 shape = class_259.method_1073();
		switch (state.method_11654(FACING)) {
			case field_11043 -> {
				// Panel spans x 2..14 at z 6.85 to 7, joined to the column by the box x 6..10, y
				// 7..10, z 7..8.
				shape = class_259.method_17786(shape, class_2248.method_9541(7, 0, 7, 9, 16.175, 9), class_2248.method_9541(6, 7, 7, 10, 10, 8), class_2248.method_9541(2, 0, 6.85, 14, 16, 7));
			}
			case field_11034 -> {
				// Turned a quarter: the panel spans z 2..14 at x 9 to 9.15, with the connector at
				// x 8..9.
				shape = class_259.method_17786(shape, class_2248.method_9541(7, 0, 7, 9, 16.175, 9), class_2248.method_9541(8, 7, 6, 9, 10, 10), class_2248.method_9541(9, 0, 2, 9.15, 16, 14));
			}
			case field_11039 -> {
				// Panel spans z 2..14 at x 6.85 to 7, with the connector at x 7..8.
				shape = class_259.method_17786(shape, class_2248.method_9541(7, 0, 7, 9, 16.175, 9), class_2248.method_9541(7, 7, 6, 8, 10, 10), class_2248.method_9541(6.85, 0, 2, 7, 16, 14));
			}
			default -> {
				// Any unmatched FACING puts the panel at z 9 to 9.15 and the connector at z 8..9.
				shape = class_259.method_17786(shape, class_2248.method_9541(7, 0, 7, 9, 16.175, 9), class_2248.method_9541(6, 7, 8, 10, 10, 9), class_2248.method_9541(2, 0, 9, 14, 16, 9.15));
			}
		}
		return shape;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// Registering both properties here is needed because the constructor and placement set
		// them.
		builder.method_11667(FACING, WATERLOGGED);
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		// True only when the fluid type at the target position is class_3612.field_15910.
		boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
		// Stores the opposite of the context direction in FACING.
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
	}

	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		// Rotation changes FACING only and leaves WATERLOGGED as it was.
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		// The mirror maps FACING to a value that method_26186 applies to the whole state.
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}

	@Override
	public class_3610 method_9545(class_2680 state) {
		// Waterlogged states give class_3612.field_15910's state built with false; dry states
		// defer to the parent.
		return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		if (state.method_11654(WATERLOGGED)) {
			// While WATERLOGGED, schedules a class_3612.field_15910 tick here after the delay
			// method_15789 gives, then returns the parent result.
			scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
		}
		return super.method_9559(state, world, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
	}

	@Override
	public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 blockstate, boolean includeData) {
		// Always a new SCHLID_BLANK stack, whatever the state, position or includeData flag.
		return new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK);
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		// The inherited drops are kept when not empty; otherwise the result is a one-element list
		// of SCHLID_BLANK.
		List<class_1799> dropsOriginal = super.method_9560(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK));
	}

	@Override
	public class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity, class_3965 hit) {
		int x = pos.method_10263();
		int y = pos.method_10264();
		int z = pos.method_10260();
		double hitX = hit.method_17784().field_1352;
		double hitY = hit.method_17784().field_1351;
		double hitZ = hit.method_17784().field_1350;
		class_2350 direction = hit.method_17780();
		// Receives the integer block coordinates and the entity.
		Open4EckProcedure.execute(world, x, y, z, entity);
		// Returns class_1269.field_5812 after every call to the procedure.
		return class_1269.field_5812;
	}
}
