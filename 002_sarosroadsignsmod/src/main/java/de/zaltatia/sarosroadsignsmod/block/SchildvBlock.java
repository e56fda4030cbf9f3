/*
 * Implements a second sign block whose code matches the sign above line for line. It keeps a
 * horizontal FACING and a WATERLOGGED flag in its block state, picks the facing and water flag
 * when placed, and updates the facing on rotate or mirror. It builds a facing-dependent outline
 * from a post and a stepped plate, and keeps water ticking while waterlogged. Interaction passes
 * the world, position and player to SchilderMenuProcedure, and an empty drop list is replaced by
 * one SCHLID_BLANK.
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

public class SchildvBlock extends class_2248 implements class_3737 {
	public static final class_2769<class_2350> FACING = class_2383.field_11177;
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	public SchildvBlock(class_5321<class_2248> blockKey) {
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1f, 10f).method_22488().method_9640().method_26236((bs, br, bp) -> false).method_42327().method_63500(blockKey));
		// States start facing field_11043 and dry, which relies on method_9515 having registered
		// both properties.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
	}

	@Override
	public boolean method_9579(class_2680 state) {
		// True for dry states only.
		return !state.method_11654(WATERLOGGED);
	}

	@Override
	public int method_9505(class_2680 state) {
		// The constant 0 is returned for every state.
		return 0;
	}

	@Override
	public class_265 method_26159(class_2680 blockstate, class_1922 world, class_2338 pos, class_3726 context) {
		// One state-independent shape is returned.
		return class_259.method_1073();
	}

	@Override
	public class_265 method_9530(class_2680 blockstate, class_1922 world, class_2338 pos, class_3726 context) {
		// Coordinates are in sixteenths of a block. Each facing combines a 2x2 post (7 to 9, up to
		// 16.175), a bracket, and a 0.175-thick plate. The plate's strips shrink in height toward
		// the sides, from 0 to 16 at the centre down to 5 to 11 at the outer edges, giving a
		// rounded outline.
		class_265 box;
		switch (blockstate.method_11654(FACING)) {
			case field_11043 -> box = class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), method_9541(6, 7, 7, 10, 10, 8), method_9541(5, 0, 6.825, 11, 16, 7), method_9541(11, 1, 6.825, 13, 15, 7), method_9541(3, 1, 6.825, 5, 15, 7), method_9541(2, 2, 6.825, 3, 14, 7), method_9541(13, 2, 6.825, 14, 14, 7), method_9541(1, 3, 6.825, 2, 13, 7), method_9541(14, 3, 6.825, 15, 13, 7), method_9541(0, 5, 6.825, 1, 11, 7), method_9541(15, 5, 6.825, 16, 11, 7));
			// For field_11034 the plate is placed at x 9 to 9.175, and field_11039 uses x 6.825 to
			// 7 on the opposite side of the post.
			case field_11034 -> box = class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), method_9541(8, 7, 6, 9, 10, 10), method_9541(9, 0, 5, 9.175, 16, 11), method_9541(9, 1, 11, 9.175, 15, 13), method_9541(9, 1, 3, 9.175, 15, 5), method_9541(9, 2, 2, 9.175, 14, 3), method_9541(9, 2, 13, 9.175, 14, 14), method_9541(9, 3, 1, 9.175, 13, 2), method_9541(9, 3, 14, 9.175, 13, 15), method_9541(9, 5, 0, 9.175, 11, 1), method_9541(9, 5, 15, 9.175, 11, 16));
			case field_11039 -> box = class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), method_9541(7, 7, 6, 8, 10, 10), method_9541(6.825, 0, 5, 7, 16, 11), method_9541(6.825, 1, 3, 7, 15, 5), method_9541(6.825, 1, 11, 7, 15, 13), method_9541(6.825, 2, 13, 7, 14, 14), method_9541(6.825, 2, 2, 7, 14, 3), method_9541(6.825, 3, 14, 7, 13, 15), method_9541(6.825, 3, 1, 7, 13, 2), method_9541(6.825, 5, 15, 7, 11, 16), method_9541(6.825, 5, 0, 7, 11, 1));
			// This branch handles every facing not named above, putting the plate at z 9 to 9.175.
			default -> box = class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), method_9541(6, 7, 8, 10, 10, 9), method_9541(5, 0, 9, 11, 16, 9.175), method_9541(3, 1, 9, 5, 15, 9.175), method_9541(11, 1, 9, 13, 15, 9.175), method_9541(13, 2, 9, 14, 14, 9.175), method_9541(2, 2, 9, 3, 14, 9.175), method_9541(14, 3, 9, 15, 13, 9.175), method_9541(1, 3, 9, 2, 13, 9.175), method_9541(15, 5, 9, 16, 11, 9.175), method_9541(0, 5, 9, 1, 11, 9.175));
		}
		return box;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// Registers both properties so the constructor and placement may set them.
		builder.method_11667(FACING, WATERLOGGED);
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		// The flag is set only if the fluid at the clicked position is of type field_15910.
		boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
		// The facing is the reverse of the context direction.
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
	}

	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		// The mirror is turned into a rotation of FACING, and no other property is touched.
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}

	@Override
	public class_3610 method_9545(class_2680 state) {
		// Waterlogged states report the field_15910 fluid state made with false; dry states use
		// the parent's answer.
		return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_4538 level, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		if (state.method_11654(WATERLOGGED)) {
			// While waterlogged, each neighbour change schedules a fluid tick here, with the delay
			// taken from that fluid for this level.
			scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
		}
		return super.method_9559(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		List<class_1799> dropsOriginal = super.method_9560(state, builder);
		// A non-empty list from the parent wins.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// When the parent gives nothing, a single SCHLID_BLANK stack is dropped instead.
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

		// The procedure receives the world, the block's integer coordinates and the player; the
		// hit data stays local.
		SchilderMenuProcedure.execute(world, x, y, z, entity);
		// The same success constant is returned on every use.
		return class_1269.field_5812;
	}
}
