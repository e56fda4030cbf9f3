/*
 * Defines a block whose state holds FACING and WATERLOGGED, whose method_9530 shape is a post with
 * a stepped sign plate on one of four sides, and whose interaction hands the clicked position and
 * player to Eck3Procedure. method_9605 sets FACING from its context and WATERLOGGED from the fluid
 * already at the target. method_9579, method_9545 and method_9559 each read WATERLOGGED, so the
 * answer given, the fluid reported and the tick scheduled stay in step. method_9598 and
 * method_9569 rewrite only FACING, which picks the box set in method_9530. Drops fall back to one
 * SCHLID_BLANK stack when the inherited list is empty.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.procedures.Eck3Procedure;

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

/**
 * FACING and WATERLOGGED are the only properties added in method_9515, and every state this class
 * builds or reads uses just these two.
 */
public class SchildmitteBlock extends class_2248 implements class_3737 {
	public static final class_2769<class_2350> FACING = class_2383.field_11177;
	/**
	 * Set by method_9605 from the fluid at the target position; read by method_9579, method_9545
	 * and method_9559.
	 */
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	public SchildmitteBlock(class_5321<class_2248> key) {
		// The chain ends with method_63500(key), so the key passed in goes into the settings; the
		// (bs, br, bp) -> false lambda answers false for every input.
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1f, 10f).method_22488().method_9640().method_26236((bs, br, bp) -> false).method_42327().method_63500(key));
		// Default state until method_9605 replaces it: FACING field_11043 and WATERLOGGED false.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
	}

	/**
	 * True only for a dry state; a waterlogged state answers false.
	 */
	public boolean method_9579(class_2680 state) {
		return !(Boolean) state.method_11654(WATERLOGGED);
	}

	public int method_9505(class_2680 state) {
		return 0;
	}

	/**
	 * Always class_259.method_1073(), whatever FACING is, unlike method_9530.
	 */
	public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return class_259.method_1073();
	}

	/**
	 * Builds a new union of boxes with class_259.method_17786 on every call. Coordinates run 0 to
	 * 16 across the block cell, so the post top at 16.175 and the plate tip at 18 reach past the
	 * cell's top.
	 */
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		class_265 shape;
		// Three named cases; default takes every other FACING value and puts the plate behind the
		// post at z 9 to 9.05.
		switch ((class_2350) state.method_11654(FACING)) {
			// Post 7..9 on x and z, bracket 6..10 at height 7..10, then plates only 0.05 deep at z
			// 6.95..7 in rows that narrow upward, e.g. x 1..15 at height 0..6, 3..13 at 6..8, down
			// to 6..10 at 16..18, plus side strips such as 0..1 at height 1..6.
			case field_11043 -> shape =
					class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9), class_2248.method_9541(6, 7, 7, 10, 10, 8), class_2248.method_9541(1, 0, 6.95, 15, 6, 7), class_2248.method_9541(3, 6, 6.95, 13, 8, 7), class_2248.method_9541(4, 8, 6.95, 12, 10, 7), class_2248.method_9541(5, 10, 6.95, 11, 12, 7), class_2248.method_9541(6, 12, 6.95, 10, 14, 7), class_2248.method_9541(6, 14, 6.95, 10, 16, 7), class_2248.method_9541(0, 1, 6.95, 1, 6, 7), class_2248.method_9541(1, 6, 6.95, 3, 8, 7), class_2248.method_9541(13, 6, 6.95, 15, 8, 7), class_2248.method_9541(15, 1, 6.95, 16, 6, 7), class_2248.method_9541(13, 8, 6.95, 14, 10, 7), class_2248.method_9541(12, 10, 6.95, 13, 12, 7), class_2248.method_9541(11, 12, 6.95, 12, 14, 7), class_2248.method_9541(10, 14, 6.95, 11, 16, 7), class_2248.method_9541(6, 16, 6.95, 10, 18, 7), class_2248.method_9541(12, 8, 6.95, 13, 10, 7), class_2248.method_9541(2, 8, 6.95, 4, 10, 7), class_2248.method_9541(3, 10, 6.95, 5, 12, 7), class_2248.method_9541(11, 10, 6.95, 12, 12, 7), class_2248.method_9541(10, 12, 6.95, 11, 14, 7), class_2248.method_9541(4, 12, 6.95, 6, 14, 7), class_2248.method_9541(5, 14, 6.95, 6, 16, 7));
			// Same outline turned onto the x axis: plates at x 9..9.05 with widths along z, e.g. z
			// 1..15 for the bottom row.
			case field_11034 -> shape =
					class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9), class_2248.method_9541(8, 7, 6, 9, 10, 10), class_2248.method_9541(9, 0, 1, 9.05, 6, 15), class_2248.method_9541(9, 6, 3, 9.05, 8, 13), class_2248.method_9541(9, 8, 4, 9.05, 10, 12), class_2248.method_9541(9, 10, 5, 9.05, 12, 11), class_2248.method_9541(9, 12, 6, 9.05, 14, 10), class_2248.method_9541(9, 14, 6, 9.05, 16, 10), class_2248.method_9541(9, 1, 0, 9.05, 6, 1), class_2248.method_9541(9, 6, 1, 9.05, 8, 3), class_2248.method_9541(9, 6, 13, 9.05, 8, 15), class_2248.method_9541(9, 1, 15, 9.05, 6, 16), class_2248.method_9541(9, 8, 13, 9.05, 10, 14), class_2248.method_9541(9, 10, 12, 9.05, 12, 13), class_2248.method_9541(9, 12, 11, 9.05, 14, 12), class_2248.method_9541(9, 14, 10, 9.05, 16, 11), class_2248.method_9541(9, 16, 6, 9.05, 18, 10), class_2248.method_9541(9, 8, 12, 9.05, 10, 13), class_2248.method_9541(9, 8, 2, 9.05, 10, 4), class_2248.method_9541(9, 10, 3, 9.05, 12, 5), class_2248.method_9541(9, 10, 11, 9.05, 12, 12), class_2248.method_9541(9, 12, 10, 9.05, 14, 11), class_2248.method_9541(9, 12, 4, 9.05, 14, 6), class_2248.method_9541(9, 14, 5, 9.05, 16, 6));
			// Plates at x 6.95..7 on the other side of the post, with the side strips listed in
			// mirrored z order, e.g. 15..16 before 0..1.
			case field_11039 -> shape =
					class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9), class_2248.method_9541(7, 7, 6, 8, 10, 10), class_2248.method_9541(6.95, 0, 1, 7, 6, 15), class_2248.method_9541(6.95, 6, 3, 7, 8, 13), class_2248.method_9541(6.95, 8, 4, 7, 10, 12), class_2248.method_9541(6.95, 10, 5, 7, 12, 11), class_2248.method_9541(6.95, 12, 6, 7, 14, 10), class_2248.method_9541(6.95, 14, 6, 7, 16, 10), class_2248.method_9541(6.95, 1, 15, 7, 6, 16), class_2248.method_9541(6.95, 6, 13, 7, 8, 15), class_2248.method_9541(6.95, 6, 1, 7, 8, 3), class_2248.method_9541(6.95, 1, 0, 7, 6, 1), class_2248.method_9541(6.95, 8, 2, 7, 10, 3), class_2248.method_9541(6.95, 10, 3, 7, 12, 4), class_2248.method_9541(6.95, 12, 4, 7, 14, 5), class_2248.method_9541(6.95, 14, 5, 7, 16, 6), class_2248.method_9541(6.95, 16, 6, 7, 18, 10), class_2248.method_9541(6.95, 8, 3, 7, 10, 4), class_2248.method_9541(6.95, 8, 12, 7, 10, 14), class_2248.method_9541(6.95, 10, 11, 7, 12, 13), class_2248.method_9541(6.95, 10, 4, 7, 12, 5), class_2248.method_9541(6.95, 12, 5, 7, 14, 6), class_2248.method_9541(6.95, 12, 10, 7, 14, 12), class_2248.method_9541(6.95, 14, 10, 7, 16, 11));
			// Bracket at z 8..9 instead of 7..8, and plates at z 9..9.05.
			default -> shape =
					class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9), class_2248.method_9541(6, 7, 8, 10, 10, 9), class_2248.method_9541(1, 0, 9, 15, 6, 9.05), class_2248.method_9541(3, 6, 9, 13, 8, 9.05), class_2248.method_9541(4, 8, 9, 12, 10, 9.05), class_2248.method_9541(5, 10, 9, 11, 12, 9.05), class_2248.method_9541(6, 12, 9, 10, 14, 9.05), class_2248.method_9541(6, 14, 9, 10, 16, 9.05), class_2248.method_9541(15, 1, 9, 16, 6, 9.05), class_2248.method_9541(13, 6, 9, 15, 8, 9.05), class_2248.method_9541(1, 6, 9, 3, 8, 9.05), class_2248.method_9541(0, 1, 9, 1, 6, 9.05), class_2248.method_9541(2, 8, 9, 3, 10, 9.05), class_2248.method_9541(3, 10, 9, 4, 12, 9.05), class_2248.method_9541(4, 12, 9, 5, 14, 9.05), class_2248.method_9541(5, 14, 9, 6, 16, 9.05), class_2248.method_9541(6, 16, 9, 10, 18, 9.05), class_2248.method_9541(3, 8, 9, 4, 10, 9.05), class_2248.method_9541(12, 8, 9, 14, 10, 9.05), class_2248.method_9541(11, 10, 9, 13, 12, 9.05), class_2248.method_9541(4, 10, 9, 5, 12, 9.05), class_2248.method_9541(5, 12, 9, 6, 14, 9.05), class_2248.method_9541(10, 12, 9, 12, 14, 9.05), class_2248.method_9541(10, 14, 9, 11, 16, 9.05));
		}
		;
		return shape;
	}

	/**
	 * Registers the two properties that every other method here reads or writes.
	 */
	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING, WATERLOGGED);
	}

	/**
	 * FACING becomes method_10153 of the context's method_8042 direction, and WATERLOGGED is true
	 * only when the fluid at method_8037 has type field_15910, the same fluid method_9545 then
	 * reports.
	 */
	@Override
	public class_2680 method_9605(class_1750 context) {
		boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
	}

	/**
	 * Only FACING changes: rot.method_10503 maps the stored direction, and WATERLOGGED is kept.
	 */
	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	/**
	 * Hands state.method_26186 whatever mirrorIn.method_10345 returns for the current FACING.
	 */
	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}

	/**
	 * A waterlogged state reports field_15910 through method_15729(false); a dry one gets the
	 * inherited fluid state.
	 */
	@Override
	public class_3610 method_9545(class_2680 state) {
		return (Boolean) state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

	/**
	 * On each neighbour update, a waterlogged state schedules a field_15910 tick at pos with the
	 * delay from method_15789(level). The returned state always comes from super, so this method
	 * itself changes neither property.
	 */
	@Override
	public class_2680 method_9559(class_2680 state, class_4538 level, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		if (state.method_11654(WATERLOGGED))
			scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
		return super.method_9559(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
	}

	/**
	 * Keeps super's drops whenever there are any; only an empty list is replaced, e.g. [] becomes
	 * a one-element list with a SCHLID_BLANK stack.
	 */
	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		List<class_1799> dropsOriginal = super.method_9560(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK));
	}

	/**
	 * Passes the block's integer x, y and z and the player to Eck3Procedure.execute, then returns
	 * class_1269.field_5812 whatever that procedure does.
	 */
	@Override
	public class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity, class_3965 hit) {
		int x = pos.method_10263();
		int y = pos.method_10264();
		int z = pos.method_10260();
		double hitX = hit.method_17784().field_1352;
		double hitY = hit.method_17784().field_1351;
		double hitZ = hit.method_17784().field_1350;
		class_2350 direction = hit.method_17780();

		Eck3Procedure.execute(world, x, y, z, entity);
		return class_1269.field_5812;
	}
}
