/*
 * Defines a waterloggable road sign: a post carrying a thin, stepped round plate that faces one
 * horizontal direction. Placement picks the facing opposite the context's horizontal direction and
 * the waterlog flag from the fluid there. Rotation and mirroring remap that facing, and the
 * outline shape is chosen from it. Using the block passes its coordinates and the player to
 * SchilderMenuProcedure. An empty loot result drops a blank sign item.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.procedures.SchilderMenuProcedure;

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

public class RechtskurvBlock extends class_2248 implements class_3737 {

	/**
	 * This is the horizontal facing property. It picks the outline case below and is the value
	 * that rotation and mirroring change.
	 */
	public static final class_2769<class_2350> FACING = class_2383.field_11177;
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	public RechtskurvBlock(class_5321<class_2248> resourceKey) {
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1f, 10f).method_22488().method_9640().method_26236((bs, br, bp) -> false).method_42327().method_63500(resourceKey));
		// Both properties were registered by method_9515 during the super constructor. The default
		// state faces field_11043 and is dry.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
	}

	// Lets skylight pass through unless the block is waterlogged
	@Override
	public boolean method_9579(class_2680 state) {
		return !state.method_11654(WATERLOGGED);
	}

	@Override
	public int method_9505(class_2680 state) {
		return 0;
	}

	@Override
	public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return class_259.method_1073();
	}

	// Outline shape: post plus the round sign plate, oriented by facing
	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		class_265 shape;
		// Each case is the same post plus a small bracket box at y 7 to 10 and a plate only 0.175
		// sixteenths deep. The plate sits just outside the post face on the facing side and is
		// built from strips that shorten toward the edges, roughly a disc.
		switch ((class_2350) state.method_11654(FACING)) {
			case field_11043 -> {
				// Strip layout for this case: the middle spans x 5 to 11 at full height. It is
				// flanked by pairs at 3–5/11–13 (y 1–15), 2–3/13–14 (y 2–14), 1–2/14–15 (y 3–13)
				// and 0–1/15–16 (y 5–11), so the plate is 16 wide only at mid height.
				shape = class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), new class_265[]{
						method_9541(6, 7, 7, 10, 10, 8),
						method_9541(5, 0, 6.825, 11, 16, 7),
						method_9541(11, 1, 6.825, 13, 15, 7),
						method_9541(3, 1, 6.825, 5, 15, 7),
						method_9541(2, 2, 6.825, 3, 14, 7),
						method_9541(13, 2, 6.825, 14, 14, 7),
						method_9541(1, 3, 6.825, 2, 13, 7),
						method_9541(14, 3, 6.825, 15, 13, 7),
						method_9541(0, 5, 6.825, 1, 11, 7),
						method_9541(15, 5, 6.825, 16, 11, 7)
				});
			}
			// This case swaps axes: the plate is a slab at x 9 to 9.175 against the post's +x
			// face, with the same strip pattern laid along z.
			case field_11034 -> {
				shape = class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), new class_265[]{
						method_9541(8, 7, 6, 9, 10, 10),
						method_9541(9, 0, 5, 9.175, 16, 11),
						method_9541(9, 1, 11, 9.175, 15, 13),
						method_9541(9, 1, 3, 9.175, 15, 5),
						method_9541(9, 2, 2, 9.175, 14, 3),
						method_9541(9, 2, 13, 9.175, 14, 14),
						method_9541(9, 3, 1, 9.175, 13, 2),
						method_9541(9, 3, 14, 9.175, 13, 15),
						method_9541(9, 5, 0, 9.175, 11, 1),
						method_9541(9, 5, 15, 9.175, 11, 16)
				});
			}
			// This case mirrors the previous one: the plate lies at x 6.825 to 7, on the post's -x
			// face.
			case field_11039 -> {
				shape = class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), new class_265[]{
						method_9541(7, 7, 6, 8, 10, 10),
						method_9541(6.825, 0, 5, 7, 16, 11),
						method_9541(6.825, 1, 3, 7, 15, 5),
						method_9541(6.825, 1, 11, 7, 15, 13),
						method_9541(6.825, 2, 13, 7, 14, 14),
						method_9541(6.825, 2, 2, 7, 14, 3),
						method_9541(6.825, 3, 14, 7, 13, 15),
						method_9541(6.825, 3, 1, 7, 13, 2),
						method_9541(6.825, 5, 15, 7, 11, 16),
						method_9541(6.825, 5, 0, 7, 11, 1)
				});
			}
			// The default branch takes every remaining facing value. Its plate lies at z 9 to
			// 9.175 on the post's +z face, opposite the first case.
			default -> {
				shape = class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), new class_265[]{
						method_9541(6, 7, 8, 10, 10, 9),
						method_9541(5, 0, 9, 11, 16, 9.175),
						method_9541(3, 1, 9, 5, 15, 9.175),
						method_9541(11, 1, 9, 13, 15, 9.175),
						method_9541(13, 2, 9, 14, 14, 9.175),
						method_9541(2, 2, 9, 3, 14, 9.175),
						method_9541(14, 3, 9, 15, 13, 9.175),
						method_9541(1, 3, 9, 2, 13, 9.175),
						method_9541(15, 5, 9, 16, 11, 9.175),
						method_9541(0, 5, 9, 1, 11, 9.175)
				});
			}
		}
		return shape;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// Both properties must be listed here, or the constructor and placement could not set them
		// on a state.
		builder.method_11667(new class_2769[]{FACING, WATERLOGGED});
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
		// The facing is the reverse of the context's horizontal direction, so the plate ends up on
		// the side toward whoever placed it. WATERLOGGED is set independently from the fluid check
		// above.
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
	}

	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		// The mirror is first converted into a rotation for the current facing. That rotation is
		// then applied through the state's rotate call, which reaches the method_9598 override, so
		// WATERLOGGED is kept.
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}

	@Override
	public class_3610 method_9545(class_2680 state) {
		// Waterlogged states report the still, non-falling fluid. Dry states defer to the
		// superclass.
		return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 scheduledTickAccess, class_2338 pos, class_2350 facing, class_2338 facingPos, class_2680 facingState, class_5819 random) {
		if (state.method_11654(WATERLOGGED)) {
			scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
		}
		return super.method_9559(state, world, scheduledTickAccess, pos, facing, facingPos, facingState, random);
	}

	// Falls back to dropping a blank sign when the loot table yields nothing
	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 params) {
		List<class_1799> dropsOriginal = super.method_9560(state, params);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// The fallback stack is built from SCHLID_BLANK rather than from this block, so an empty
		// loot result gives that item instead of this block's own.
		return Collections.singletonList(new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK));
	}

	// Right-click without an item opens the sign menu
	@Override
	public class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity, class_3965 hit) {
		// The position is unpacked into separate ints because SchilderMenuProcedure.execute takes
		// x, y and z as individual arguments.
		int x = pos.method_10263();
		int y = pos.method_10264();
		int z = pos.method_10260();
		double hitX = hit.method_17784().field_1352;
		double hitY = hit.method_17784().field_1351;
		double hitZ = hit.method_17784().field_1350;
		class_2350 direction = hit.method_17780();

		SchilderMenuProcedure.execute(world, x, y, z, entity);
		// This constant result is returned whatever the procedure did, so every such use is
		// reported as handled by this block.
		return class_1269.field_5812;
	}
}
