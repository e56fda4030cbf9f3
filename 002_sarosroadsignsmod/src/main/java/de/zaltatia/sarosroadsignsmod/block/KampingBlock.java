/*
 * A sign block on a post that faces one of four horizontal directions, can hold water, and runs
 * Open4EckProcedure when used. Placement sets the facing from the player and the water flag from
 * the target spot. The outline box follows the facing, and rotating or mirroring the block only
 * rewrites that facing. The waterlogged flag drives the fluid state, water ticks and the light
 * query. If the normal drops are empty, the block drops one SCHLID_BLANK instead.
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

public class KampingBlock extends class_2248 implements class_3737 {
	/**
	 * Both properties reuse shared vanilla property objects. They are only valid on this block
	 * because method_9515 registers them, and setting an unregistered property throws.
	 */
	public static final class_2769<class_2350> FACING = class_2383.field_11177;
	public static final class_2746 WATERLOGGED = class_2741.field_12508;
	public KampingBlock(class_5321<class_2248> registryKey) {
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1f, 10f).method_22488().method_9640().method_26236((bs, br, bp) -> false).method_42327().method_63500(registryKey));
		// The default state faces north and holds no water. The superclass constructor builds the
		// state container through method_9515 before this line, so both properties can already be
		// set here.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
	}

	public boolean method_9579(class_2680 state) {
		// Returns true only while the block holds no water.
		return !state.method_11654(WATERLOGGED);
	}

	public int method_9505(class_2680 state) {
		return 0;
	}

	public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Returns an empty shape for this query; the box a player targets comes from method_9530
		// instead.
		return class_259.method_1073();
	}

	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Each case joins three boxes, measured in sixteenths of a block. There is a 2x2 post
		// rising to 16.175, just past the block top, a 4-wide crossbar at y 7..10, and a 12x16
		// plate only 0.15 thick. For north the plate spans z 6.85..7, in front of the post's z=7
		// face. East, west and default move it to x 9..9.15, x 6.85..7 and z 9..9.15.
		class_265 shape;
		switch (state.method_11654(FACING)) {
			case field_11043 ->
				shape = class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9),
					method_9541(6, 7, 7, 10, 10, 8),
					method_9541(2, 0, 6.85, 14, 16, 7));
			case field_11034 ->
				shape = class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9),
					method_9541(8, 7, 6, 9, 10, 10),
					method_9541(9, 0, 2, 9.15, 16, 14));
			case field_11039 ->
				shape = class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9),
					method_9541(7, 7, 6, 8, 10, 10),
					method_9541(6.85, 0, 2, 7, 16, 14));
			// The default branch handles the only horizontal facing left, south.
			default ->
				shape = class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9),
					method_9541(6, 7, 8, 10, 10, 9),
					method_9541(2, 0, 9, 14, 16, 9.15));
		}
		return shape;
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING, WATERLOGGED);
	}

	public class_2680 method_9605(class_1750 context) {
		// The block starts waterlogged when the target spot holds water. Only the fluid type is
		// compared, so both source and flowing water count.
		boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
		// The facing is set opposite to where the player looks. Example: a player looking north
		// gets FACING south, so the plate sits at z 9..9.15, on the side toward the player.
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
	}

	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		// Only FACING is rotated; the WATERLOGGED value is carried over unchanged.
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		// The mirror is turned into the rotation it implies for the current facing, and the
		// state's own rotate then routes that back through method_9598.
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}

	@Override
	public class_3610 method_9545(class_2680 blockstate) {
		// A waterlogged block reports still, non-falling water. Otherwise it reports the
		// superclass fluid state.
		return blockstate.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockstate);
	}

	@Override
	public class_2680 method_9559(class_2680 blockstate, class_4538 world, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 blockpos1, class_2680 blockstate1, class_5819 randomSource) {
		if (blockstate.method_11654(WATERLOGGED)) {
			// While waterlogged, the block schedules a water tick here after water's own tick
			// delay, so nearby water keeps reacting. The neighbour update then continues in the
			// superclass.
			scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
		}
		return super.method_9559(blockstate, world, scheduledTickAccess, pos, direction, blockpos1, blockstate1, randomSource);
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		List<class_1799> dropsOriginal = super.method_9560(state, builder);
		// The superclass list comes from the block's loot table. Only when that list is empty does
		// the block fall back to a single SCHLID_BLANK stack.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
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
		// All use behaviour lives in Open4EckProcedure. It gets the world, the integer block
		// position and the player.
		Open4EckProcedure.execute(world, x, y, z, entity);
		// Reports success whatever the procedure did.
		return class_1269.field_5812;
	}
}
