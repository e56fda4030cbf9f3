/*
 * Describes a block whose state holds a horizontal FACING and a WATERLOGGED flag. Placement sets
 * both from the placement context and the fluid at the target, rotation and mirroring remap
 * FACING, and the outline shape is picked per FACING. While WATERLOGGED is true, the block reports
 * the field_15910 fluid and schedules a tick for it on each neighbour update. Drops fall back to
 * one SCHLID_BLANK stack when the inherited list is empty, and using the block passes the world,
 * position and player to Open4EckProcedure.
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

public class FeuerloBlock extends class_2248 implements class_3737 {
	/**
	 * Shared static property taken from class_2383; method_9515 must register it together with
	 * WATERLOGGED before any state can hold a value for it.
	 */
	public static final class_2769<class_2350> FACING = class_2383.field_11177;
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	public FeuerloBlock(class_5321<class_2248> resourcekey) {
		// The numbers 1 and 10 go to method_9629 in that order, and the lambda answers false for
		// every state, world and position it is given.
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1f, 10f).method_22488().method_9640().method_26236((bs, br, bp) -> false).method_42327().method_63500(resourcekey));
		// Default state is FACING field_11043 and WATERLOGGED false; method_9605 replaces both
		// values from its context.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
	}

	@Override
	public boolean method_9579(class_2680 state) {
		// True only while WATERLOGGED is false.
		return !state.method_11654(WATERLOGGED);
	}

	@Override
	public int method_9505(class_2680 state) {
		return 0;
	}

	@Override
	public class_265 method_26159(class_2680 blockstate, class_1922 blockAccess, class_2338 blockPos, class_3726 context) {
		// Returns the same empty shape for every state and position, independent of FACING.
		return class_259.method_1073();
	}

	@Override
	public class_265 method_9530(class_2680 blockstate, class_1922 blockAccess, class_2338 blockPos, class_3726 context) {
		class_265 shape;
		// Each branch unions a 2x2 post (x and z 7 to 9, height 0 to 16.175), a bracket and a
		// plate 12 wide and 0.15 thick on the side FACING selects; e.g. field_11043 puts the plate
		// at z 6.85 to 7 and field_11034 at x 9 to 9.15.
		switch (blockstate.method_11654(FACING)) {
			case field_11043:
				shape = class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9),
						class_2248.method_9541(6, 7, 7, 10, 10, 8),
						class_2248.method_9541(2, 0, 6.85, 14, 16, 7));
				break;
			case field_11034:
				shape = class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9),
						class_2248.method_9541(8, 7, 6, 9, 10, 10),
						class_2248.method_9541(9, 0, 2, 9.15, 16, 14));
				break;
			case field_11039:
				shape = class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9),
						class_2248.method_9541(7, 7, 6, 8, 10, 10),
						class_2248.method_9541(6.85, 0, 2, 7, 16, 14));
				break;
			// Any FACING not matched above lands here, with the plate at z 9 to 9.15 behind the
			// post.
			default:
				shape = class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9),
						class_2248.method_9541(6, 7, 8, 10, 10, 9),
						class_2248.method_9541(2, 0, 9, 14, 16, 9.15));
				break;
		}
		return shape;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING, WATERLOGGED);
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		// True only when the fluid type at the target position is exactly field_15910, the same
		// fluid that method_9545 reports back.
		boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
		// FACING takes the opposite of the context's direction, and the state starts from
		// method_9564, so only these two values come from the context.
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
	}

	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		// Mirroring becomes a rotation derived from the current FACING and is applied to the whole
		// state; WATERLOGGED stays as it was.
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}

	@Override
	public class_3610 method_9545(class_2680 state) {
		// WATERLOGGED states report the field_15910 fluid built with false; all other states defer
		// to the inherited fluid state.
		return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_4538 level, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		if (state.method_11654(WATERLOGGED)) {
			// Schedules a tick for the fluid at this block's own position, delayed by that fluid's
			// rate for this level, so the fluid can react to the neighbour change.
			scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
		}
		return super.method_9559(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		List<class_1799> dropsOriginal = super.method_9560(state, builder);
		// A non-empty inherited list is returned unchanged; only an empty one is replaced by a
		// single SCHLID_BLANK stack.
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

		// Only the block coordinates, the world and the player reach the procedure; the hit
		// details are read but not passed on.
		Open4EckProcedure.execute(world, x, y, z, entity);
		// Reports field_5812 whatever the procedure did.
		return class_1269.field_5812;
	}
}
