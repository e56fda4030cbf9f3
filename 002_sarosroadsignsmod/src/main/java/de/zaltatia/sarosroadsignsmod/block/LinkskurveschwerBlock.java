/*
 * Defines a water-holdable sign block whose plate is a stepped, upward-narrowing shape on a thin
 * post and faces one of four horizontal directions. Placement derives FACING from the player and
 * WATERLOGGED from existing water, and rotate and mirror keep FACING correct under transforms. The
 * outline shape is chosen per FACING and rises above the block's top. While waterlogged it reports
 * still water and schedules water ticks on neighbour updates. Using it passes the block
 * coordinates and the player to Eck3Procedure, and breaking it drops the loot-table items or else
 * one SCHLID_BLANK.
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

public class LinkskurveschwerBlock extends class_2248 implements class_3737 {
	/**
	 * Horizontal facing only, so the shape switch below needs just north, east, west and a default
	 * for south.
	 */
	public static final class_2769<class_2350> FACING = class_2383.field_11177;
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	public LinkskurveschwerBlock(class_5321<class_2248> resourceKey) {
		// Fixed sound group, hardness 1 and resistance 10, not opaque, and a state predicate that
		// answers false for every state.
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1f, 10.0f).method_22488().method_9640().method_26236((bs, br, bp) -> false).method_42327().method_63500(resourceKey));
		// Default is north-facing and dry until placement sets real values.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
	}

	/**
	 * Skylight passes through only while WATERLOGGED is false.
	 */
	public boolean method_9579(class_2680 state) {
		return !(state.method_11654(WATERLOGGED));
	}

	public int method_9505(class_2680 state) {
		return 0;
	}

	/**
	 * Empty shape regardless of state or position.
	 */
	public class_265 method_26159(class_2680 state, class_1922 worldIn, class_2338 pos, class_3726 context) {
		return class_259.method_1073();
	}

	/**
	 * Cuboids are in 1/16-block units, joined into one shape: a post at x and z 7 to 9, height
	 * 16.175, a crossbar, and a plate only 0.05 thick. The plate is built from rows that narrow
	 * upward: 1..15 wide at heights 0 to 6, 3..13 at 6 to 8, down to 6..10 at 14 to 16. Extra edge
	 * strips frame the sides, and a cap at 16 to 18 reaches 1.125 blocks, above the block's top.
	 */
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return switch (state.method_11654(FACING)) {
			case field_11043 -> class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), method_9541(6, 7, 7, 10, 10, 8), method_9541(1, 0, 6.95, 15, 6, 7), method_9541(3, 6, 6.95, 13, 8, 7), method_9541(4, 8, 6.95, 12, 10, 7), method_9541(5, 10, 6.95, 11, 12, 7), method_9541(6, 12, 6.95, 10, 14, 7), method_9541(6, 14, 6.95, 10, 16, 7), method_9541(0, 1, 6.95, 1, 6, 7), method_9541(1, 6, 6.95, 3, 8, 7), method_9541(13, 6, 6.95, 15, 8, 7), method_9541(15, 1, 6.95, 16, 6, 7), method_9541(13, 8, 6.95, 14, 10, 7), method_9541(12, 10, 6.95, 13, 12, 7), method_9541(11, 12, 6.95, 12, 14, 7), method_9541(10, 14, 6.95, 11, 16, 7), method_9541(6, 16, 6.95, 10, 18, 7), method_9541(12, 8, 6.95, 13, 10, 7), method_9541(2, 8, 6.95, 4, 10, 7), method_9541(3, 10, 6.95, 5, 12, 7), method_9541(11, 10, 6.95, 12, 12, 7), method_9541(10, 12, 6.95, 11, 14, 7), method_9541(4, 12, 6.95, 6, 14, 7), method_9541(5, 14, 6.95, 6, 16, 7));
			// East turns the north layout a quarter: each z span becomes an x-independent z span
			// and the plate sits at x 9 to 9.05, behind the post.
			case field_11034 -> class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), method_9541(8, 7, 6, 9, 10, 10), method_9541(9, 0, 1, 9.05, 6, 15), method_9541(9, 6, 3, 9.05, 8, 13), method_9541(9, 8, 4, 9.05, 10, 12), method_9541(9, 10, 5, 9.05, 12, 11), method_9541(9, 12, 6, 9.05, 14, 10), method_9541(9, 14, 6, 9.05, 16, 10), method_9541(9, 1, 0, 9.05, 6, 1), method_9541(9, 6, 1, 9.05, 8, 3), method_9541(9, 6, 13, 9.05, 8, 15), method_9541(9, 1, 15, 9.05, 6, 16), method_9541(9, 8, 13, 9.05, 10, 14), method_9541(9, 10, 12, 9.05, 12, 13), method_9541(9, 12, 11, 9.05, 14, 12), method_9541(9, 14, 10, 9.05, 16, 11), method_9541(9, 16, 6, 9.05, 18, 10), method_9541(9, 8, 12, 9.05, 10, 13), method_9541(9, 8, 2, 9.05, 10, 4), method_9541(9, 10, 3, 9.05, 12, 5), method_9541(9, 10, 11, 9.05, 12, 12), method_9541(9, 12, 10, 9.05, 14, 11), method_9541(9, 12, 4, 9.05, 14, 6), method_9541(9, 14, 5, 9.05, 16, 6));
			// West puts the plate at x 6.95 to 7, in front of the post, with the z spans reversed
			// compared with east so the outline reads the same from the viewer's side.
			case field_11039 -> class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), method_9541(7, 7, 6, 8, 10, 10), method_9541(6.95, 0, 1, 7, 6, 15), method_9541(6.95, 6, 3, 7, 8, 13), method_9541(6.95, 8, 4, 7, 10, 12), method_9541(6.95, 10, 5, 7, 12, 11), method_9541(6.95, 12, 6, 7, 14, 10), method_9541(6.95, 14, 6, 7, 16, 10), method_9541(6.95, 1, 15, 7, 6, 16), method_9541(6.95, 6, 13, 7, 8, 15), method_9541(6.95, 6, 1, 7, 8, 3), method_9541(6.95, 1, 0, 7, 6, 1), method_9541(6.95, 8, 2, 7, 10, 3), method_9541(6.95, 10, 3, 7, 12, 4), method_9541(6.95, 12, 4, 7, 14, 5), method_9541(6.95, 14, 5, 7, 16, 6), method_9541(6.95, 16, 6, 7, 18, 10), method_9541(6.95, 8, 3, 7, 10, 4), method_9541(6.95, 8, 12, 7, 10, 14), method_9541(6.95, 10, 11, 7, 12, 13), method_9541(6.95, 10, 4, 7, 12, 5), method_9541(6.95, 12, 5, 7, 14, 6), method_9541(6.95, 12, 10, 7, 14, 12), method_9541(6.95, 14, 10, 7, 16, 11));
			// Serves SOUTH; the plate lies at z 9 to 9.05 and the x spans are mirrored from the
			// north case, for example 15..16 instead of 0..1 for the lower edge strip.
			default -> class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), method_9541(6, 7, 8, 10, 10, 9), method_9541(1, 0, 9, 15, 6, 9.05), method_9541(3, 6, 9, 13, 8, 9.05), method_9541(4, 8, 9, 12, 10, 9.05), method_9541(5, 10, 9, 11, 12, 9.05), method_9541(6, 12, 9, 10, 14, 9.05), method_9541(6, 14, 9, 10, 16, 9.05), method_9541(15, 1, 9, 16, 6, 9.05), method_9541(13, 6, 9, 15, 8, 9.05), method_9541(1, 6, 9, 3, 8, 9.05), method_9541(0, 1, 9, 1, 6, 9.05), method_9541(2, 8, 9, 3, 10, 9.05), method_9541(3, 10, 9, 4, 12, 9.05), method_9541(4, 12, 9, 5, 14, 9.05), method_9541(5, 14, 9, 6, 16, 9.05), method_9541(6, 16, 9, 10, 18, 9.05), method_9541(3, 8, 9, 4, 10, 9.05), method_9541(12, 8, 9, 14, 10, 9.05), method_9541(11, 10, 9, 13, 12, 9.05), method_9541(4, 10, 9, 5, 12, 9.05), method_9541(5, 12, 9, 6, 14, 9.05), method_9541(10, 12, 9, 12, 14, 9.05), method_9541(10, 14, 9, 11, 16, 9.05));
		};
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING, WATERLOGGED);
	}

	public class_2680 method_9605(class_1750 context) {
		// True only when the fluid already at the target position is water, so placing into water
		// starts the block waterlogged.
		boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
		// FACING is the reverse of the player's horizontal facing, so a player looking east gets a
		// sign facing west, toward them.
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
	}

	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		// Only FACING changes under rotation; WATERLOGGED is carried over unchanged.
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		// The mirror is applied as the rotation it implies for the current facing, which reuses
		// the rotate logic above.
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}

	@Override
	public class_3610 method_9545(class_2680 state) {
		// While waterlogged, reports a still, non-falling water state; otherwise the base block
		// decides.
		return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		if (state.method_11654(WATERLOGGED)) {
			// Water's tick delay for this world sets when the scheduled tick fires, letting
			// surrounding water update after a neighbour changes.
			scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
		}
		return super.method_9559(state, world, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		// Drops from the loot table are returned as they are when non-empty; only an empty list is
		// replaced by a single SCHLID_BLANK stack.
		List<class_1799> dropsOriginal = super.method_9560(state, builder);
		if (!dropsOriginal.isEmpty()) {
			return dropsOriginal;
		}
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

		// Sends the world, the integer block coordinates and the player to Eck3Procedure, then
		// reports success whether or not the procedure acted.
		Eck3Procedure.execute(world, x, y, z, entity);
		return class_1269.field_5812;
	}

}
