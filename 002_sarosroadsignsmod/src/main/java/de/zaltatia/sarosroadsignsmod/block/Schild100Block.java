/*
 * Defines a waterloggable road-sign block facing one of four horizontal directions, with an
 * outline made of a post, a bracket and a round panel built from stacked slabs. Placement,
 * rotation and mirroring keep the facing in step, and the water flag set at placement drives the
 * reported fluid state and the water ticks scheduled on neighbour updates. Interaction sends the
 * world, block coordinates and player to SchilderMenuProcedure. Breaking the block returns the
 * loot-table drops, or one SCHLID_BLANK stack when those are empty.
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

public class Schild100Block extends class_2248 implements class_3737 {
	/**
	 * Facing is limited to the four horizontal directions, which is what lets the shape switch
	 * cover every state with three cases and a default.
	 */
	public static final class_2769<class_2350> FACING = class_2383.field_11177;
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	public Schild100Block(class_5321<class_2248> registryKey) {
		super(
			class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1f, 10f).method_22488().method_9640().method_26236((bs, br, bp) -> {
				return false;
			}).method_42327().method_63500(registryKey));
		// Starts facing north and dry; the placement state overrides both.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
	}

	public boolean method_9579(class_2680 state) {
		// True only when the water flag is off.
		return !state.method_11654(WATERLOGGED);
	}

	public int method_9505(class_2680 state) {
		return 0;
	}

	public class_265 method_26159(class_2680 state, class_1922 worldIn, class_2338 pos, class_3726 context) {
		// No shape for this query in any state.
		return class_259.method_1073();
	}

	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Units are sixteenths of a block. Each case joins the 2x2 post (16.175 tall), a 4-wide
		// bracket at y 7..10, and a panel 0.175 thick made of a full-height 6-wide centre slab
		// plus mirrored side strips that get shorter toward the edges, tracing a disc 16 wide.
		return switch (state.method_11654(FACING)) {
			// North: centre slab x 5..11 at y 0..16; strips x 3..5 and 11..13 at y 1..15, then
			// 2..3/13..14 at y 2..14, 1..2/14..15 at y 3..13, and 0..1/15..16 at y 5..11, all at z
			// 6.825..7 against the post's north face.
			case field_11043 ->
				class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), new class_265[]{method_9541(6, 7, 7, 10, 10, 8), method_9541(5, 0, 6.825, 11, 16, 7), method_9541(11, 1, 6.825, 13, 15, 7), method_9541(3, 1, 6.825, 5, 15, 7),
					method_9541(2, 2, 6.825, 3, 14, 7), method_9541(13, 2, 6.825, 14, 14, 7), method_9541(1, 3, 6.825, 2, 13, 7), method_9541(14, 3, 6.825, 15, 13, 7), method_9541(0, 5, 6.825, 1, 11, 7), method_9541(15, 5, 6.825, 16, 11, 7)});
			// East: same profile turned onto the z axis, with the panel at x 9..9.175 just past
			// the post's east face.
			case field_11034 ->
				class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), new class_265[]{method_9541(8, 7, 6, 9, 10, 10), method_9541(9, 0, 5, 9.175, 16, 11), method_9541(9, 1, 11, 9.175, 15, 13), method_9541(9, 1, 3, 9.175, 15, 5),
					method_9541(9, 2, 2, 9.175, 14, 3), method_9541(9, 2, 13, 9.175, 14, 14), method_9541(9, 3, 1, 9.175, 13, 2), method_9541(9, 3, 14, 9.175, 13, 15), method_9541(9, 5, 0, 9.175, 11, 1), method_9541(9, 5, 15, 9.175, 11, 16)});
			// West: panel at x 6.825..7 against the post's west face.
			case field_11039 ->
				class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), new class_265[]{method_9541(7, 7, 6, 8, 10, 10), method_9541(6.825, 0, 5, 7, 16, 11), method_9541(6.825, 1, 3, 7, 15, 5), method_9541(6.825, 1, 11, 7, 15, 13),
					method_9541(6.825, 2, 13, 7, 14, 14), method_9541(6.825, 2, 2, 7, 14, 3), method_9541(6.825, 3, 14, 7, 13, 15), method_9541(6.825, 3, 1, 7, 13, 2), method_9541(6.825, 5, 15, 7, 11, 16), method_9541(6.825, 5, 0, 7, 11, 1)});
			// Reached by south; panel at z 9..9.175 behind the post.
			default ->
				class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), new class_265[]{method_9541(6, 7, 8, 10, 10, 9), method_9541(5, 0, 9, 11, 16, 9.175), method_9541(3, 1, 9, 5, 15, 9.175), method_9541(11, 1, 9, 13, 15, 9.175),
					method_9541(13, 2, 9, 14, 14, 9.175), method_9541(2, 2, 9, 3, 14, 9.175), method_9541(14, 3, 9, 15, 13, 9.175), method_9541(1, 3, 9, 2, 13, 9.175), method_9541(15, 5, 9, 16, 11, 9.175), method_9541(0, 5, 9, 1, 11, 9.175)});
		}
		;
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// Both properties must be registered here, or the state changes in the constructor and at
		// placement fail.
		builder.method_11667(FACING, WATERLOGGED);
	}

	public class_2680 method_9605(class_1750 context) {
		class_3610 ifluidstate = context.method_8045().method_8316(context.method_8037());
		// Only an exact still-water match sets the flag, so flowing water leaves the sign dry.
		boolean flag = ifluidstate.method_15772() == class_3612.field_15910;
		// The opposite of the placer's horizontal look: a player facing east places a sign whose
		// FACING is west, turned toward them.
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
	}

	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		// Rotation maps the stored facing through the given rotation; the water flag is kept.
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		// The mirror becomes a rotation relative to the current facing, applied to the whole
		// state.
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}

	@Override
	public class_3610 method_9545(class_2680 state) {
		// Still water with the falling flag false when waterlogged, otherwise the parent's fluid
		// state.
		return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_4538 level, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		if (state.method_11654(WATERLOGGED)) {
			// Queues a water tick at this position after water's tick delay so the contained water
			// keeps flowing next to a changed neighbour.
			scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
		}
		return super.method_9559(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		// Non-empty loot-table drops are returned unchanged.
		List<class_1799> dropsOriginal = super.method_9560(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// Fallback of exactly one SCHLID_BLANK stack.
		return Collections.singletonList(new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK));
	}

	public class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity, class_3965 hit) {
		int x = pos.method_10263();
		int y = pos.method_10264();
		int z = pos.method_10260();
		double hitX = hit.method_17784().field_1352;
		double hitY = hit.method_17784().field_1351;
		double hitZ = hit.method_17784().field_1350;
		class_2350 direction = hit.method_17780();
		// Gives the procedure the world, integer block position and player.
		SchilderMenuProcedure.execute(world, x, y, z, entity);
		// Success is returned unconditionally.
		return class_1269.field_5812;
	}

}
