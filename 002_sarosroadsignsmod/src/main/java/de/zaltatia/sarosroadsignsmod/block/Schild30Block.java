/*
 * Builds a sign block made of a post and a round plate that can face four ways and may contain
 * water. Two properties, FACING and WATERLOGGED, are added in method_9515; the constructor gives
 * their defaults. FACING comes from placement and is changed by rotation and mirroring, and it
 * chooses the outline in method_9530. WATERLOGGED is set at placement and drives the fluid state
 * and water ticks. Breaking prefers loot-table drops and otherwise yields a blank sign, while
 * using it forwards its position and the player to SchilderMenuProcedure.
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

public class Schild30Block extends class_2248 implements class_3737 {
	/**
	 * This reuses class_2383's facing property; the cast only adjusts the generic type.
	 */
	public static final class_2769<class_2350> FACING = (class_2769) class_2383.field_11177;
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	public Schild30Block(class_5321<class_2248> key) {
		// The settings lambda returns false for any state, world and position; the strength values
		// are 1 and 10.
		super(
				class_4970.class_2251
						.method_9637()
						.method_9626(class_2498.field_11533)
						.method_9629(1f, 10f)
						.method_22488()
						.method_9640()
						.method_26236((bs, br, bp) -> false)
						.method_42327()
						.method_63500(key));
		// The state manager already has both properties at this point, because method_9515 runs
		// during the super constructor. Defaults are field_11043 and not waterlogged.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
	}

	public boolean method_9579(class_2680 blockState) {
		// A waterlogged state returns false here.
		return !blockState.method_11654(WATERLOGGED);
	}

	@Override
	public int method_9505(class_2680 state) {
		return 0;
	}

	@Override
	public class_265 method_26159(class_2680 state, class_1922 worldIn, class_2338 pos, class_3726 context) {
		return class_259.method_1073();
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Eleven boxes per case, in sixteenths of a block: a post from 7 to 9 that rises 0.175
		// past the top, a bracket, and a 0.175-thick plate. The plate's strips widen from 6 to 16
		// as their height range shrinks from 0–16 to 5–11, which steps out a disc.
		class_265 shape;
		switch (state.method_11654(FACING)) {
			case field_11043 -> shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
					method_9541(6.0, 7.0, 7.0, 10.0, 10.0, 8.0), method_9541(5.0, 0.0, 6.825, 11.0, 16.0, 7.0),
					method_9541(11.0, 1.0, 6.825, 13.0, 15.0, 7.0), method_9541(3.0, 1.0, 6.825, 5.0, 15.0, 7.0),
					method_9541(2.0, 2.0, 6.825, 3.0, 14.0, 7.0), method_9541(13.0, 2.0, 6.825, 14.0, 14.0, 7.0),
					method_9541(1.0, 3.0, 6.825, 2.0, 13.0, 7.0), method_9541(14.0, 3.0, 6.825, 15.0, 13.0, 7.0),
					method_9541(0.0, 5.0, 6.825, 1.0, 11.0, 7.0), method_9541(15.0, 5.0, 6.825, 16.0, 11.0, 7.0));
			// The plate sits at x 9.0 to 9.175, against the post face at x 9; the bracket fills x
			// 8 to 9.
			case field_11034 -> shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
					method_9541(8.0, 7.0, 6.0, 9.0, 10.0, 10.0), method_9541(9.0, 0.0, 5.0, 9.175, 16.0, 11.0),
					method_9541(9.0, 1.0, 11.0, 9.175, 15.0, 13.0), method_9541(9.0, 1.0, 3.0, 9.175, 15.0, 5.0),
					method_9541(9.0, 2.0, 2.0, 9.175, 14.0, 3.0), method_9541(9.0, 2.0, 13.0, 9.175, 14.0, 14.0),
					method_9541(9.0, 3.0, 1.0, 9.175, 13.0, 2.0), method_9541(9.0, 3.0, 14.0, 9.175, 13.0, 15.0),
					method_9541(9.0, 5.0, 0.0, 9.175, 11.0, 1.0), method_9541(9.0, 5.0, 15.0, 9.175, 11.0, 16.0));
			// Here the plate is at x 6.825 to 7.0, and the bracket is at x 7 to 8.
			case field_11039 -> shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
					method_9541(7.0, 7.0, 6.0, 8.0, 10.0, 10.0), method_9541(6.825, 0.0, 5.0, 7.0, 16.0, 11.0),
					method_9541(6.825, 1.0, 3.0, 7.0, 15.0, 5.0), method_9541(6.825, 1.0, 11.0, 7.0, 15.0, 13.0),
					method_9541(6.825, 2.0, 13.0, 7.0, 14.0, 14.0), method_9541(6.825, 2.0, 2.0, 7.0, 14.0, 3.0),
					method_9541(6.825, 3.0, 14.0, 7.0, 13.0, 15.0), method_9541(6.825, 3.0, 1.0, 7.0, 13.0, 2.0),
					method_9541(6.825, 5.0, 15.0, 7.0, 11.0, 16.0), method_9541(6.825, 5.0, 0.0, 7.0, 11.0, 1.0));
			// Every FACING value not matched above gets the plate at z 9.0 to 9.175.
			default -> shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
					method_9541(6.0, 7.0, 8.0, 10.0, 10.0, 9.0), method_9541(5.0, 0.0, 9.0, 11.0, 16.0, 9.175),
					method_9541(3.0, 1.0, 9.0, 5.0, 15.0, 9.175), method_9541(11.0, 1.0, 9.0, 13.0, 15.0, 9.175),
					method_9541(13.0, 2.0, 9.0, 14.0, 14.0, 9.175), method_9541(2.0, 2.0, 9.0, 3.0, 14.0, 9.175),
					method_9541(14.0, 3.0, 9.0, 15.0, 13.0, 9.175), method_9541(1.0, 3.0, 9.0, 2.0, 13.0, 9.175),
					method_9541(15.0, 5.0, 9.0, 16.0, 11.0, 9.175), method_9541(0.0, 5.0, 9.0, 1.0, 11.0, 9.175));
		}
		return shape;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// Both properties must be added here before the constructor sets them.
		builder.method_11667(FACING, WATERLOGGED);
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		// Only an exact class_3612.field_15910 fluid at the position makes the new state
		// waterlogged.
		boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
		// FACING becomes the opposite of the context's horizontal direction; field_11043 from the
		// context becomes its opposite.
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
	}

	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		// Only FACING rotates; WATERLOGGED is kept.
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}

	@Override
	public class_3610 method_9545(class_2680 state) {
		// When waterlogged, the block reports a water fluid state built with false; otherwise it
		// keeps the inherited fluid state.
		return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_4538 level, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState,
			class_5819 random) {
		if (state.method_11654(WATERLOGGED)) {
			// This schedules a water tick at this position, delayed by water's rate for the level,
			// on every neighbour update while waterlogged.
			scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
		}
		return super.method_9559(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		// Any non-empty loot-table result is returned unchanged.
		List<class_1799> dropsOriginal = super.method_9560(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// An empty loot result becomes one SCHLID_BLANK stack in a list that cannot be modified.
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

		// Only the integer block coordinates and the player are passed to the procedure.
		SchilderMenuProcedure.execute(world, x, y, z, entity);
		return class_1269.field_5812;
	}
}
