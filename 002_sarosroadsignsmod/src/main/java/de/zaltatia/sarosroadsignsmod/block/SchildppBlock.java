/*
 * A sign block with a FACING and a WATERLOGGED property, where each FACING value picks its own set
 * of boxes for the shape. Placement sets FACING from the context and WATERLOGGED from the fluid
 * already there. Rotation and mirroring remap only FACING. While WATERLOGGED is true, the block
 * reports field_15910 as its fluid and schedules fluid ticks on neighbour changes. Using the block
 * hands the world, its coordinates and the player to Open4EckProcedure. Breaking it falls back to
 * a SCHLID_BLANK drop when the loot from super is empty.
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

public class SchildppBlock extends class_2248 implements class_3737 {
	public static final class_2769<class_2350> FACING = class_2383.field_11177;
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	public SchildppBlock(class_5321<class_2248> key) {
		// The method_26236 predicate returns false for every state, world and position.
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1f, 10f).method_22488().method_9640().method_26236((bs, br, bp) -> {
			return false;
		}).method_42327().method_63500(key));
		// Both properties need a value before any placement, so the default state starts as FACING
		// field_11043 and dry.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
	}

	@Override
	public boolean method_9579(class_2680 state) {
		// True only for a dry state.
		return !state.method_11654(WATERLOGGED);
	}

	@Override
	public int method_9505(class_2680 state) {
		return 0;
	}

	@Override
	public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// The same method_1073 shape for every state; the FACING-dependent boxes are only in
		// method_9530.
		return class_259.method_1073();
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Each facing joins three boxes, with corners given as min x, y, z then max x, y, z on a
		// 0–16 grid. They are a 2×2 post at x and z 7–9 reaching 16.175, a bracket at heights
		// 7–10, and a plate 0.1 thick beside the post. For field_11034 the plate spans x 9–9.1
		// over the full y and z. The default case covers field_11035 and puts its plate at z
		// 9–9.1.
		return switch (state.method_11654(FACING)) {
			case field_11034 -> class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), method_9541(8, 7, 6, 9, 10, 10), method_9541(9, 0, 0, 9.1, 16, 16));
			case field_11039 -> class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), method_9541(7, 7, 6, 8, 10, 10), method_9541(6.9, 0, 0, 7, 16, 16));
			case field_11043 -> class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), method_9541(6, 7, 7, 10, 10, 8), method_9541(0, 0, 6.9, 16, 16, 7));
			default -> class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), method_9541(6, 7, 8, 10, 10, 9), method_9541(0, 0, 9, 16, 16, 9.1));
		};
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// The constructor and method_9605 can set these properties only because they are
		// registered here.
		builder.method_11667(FACING, WATERLOGGED);
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		// The block starts waterlogged only when the fluid already at the target position is
		// field_15910.
		boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
		// FACING is method_10153 applied to the context's method_8042 direction.
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
	}

	@Override
	public class_2680 method_9598(class_2680 blockstate, class_2470 rotation) {
		return blockstate.method_11657(FACING, rotation.method_10503(blockstate.method_11654(FACING)));
	}

	@Override
	public class_2680 method_9569(class_2680 blockstate, class_2415 mirror) {
		// The mirror is turned into a rotation relative to the current FACING, and that rotation
		// is applied through method_26186.
		return blockstate.method_26186(mirror.method_10345(blockstate.method_11654(FACING)));
	}

	@Override
	public class_3610 method_9545(class_2680 blockstate) {
		return blockstate.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockstate);
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos,
			class_2680 neighborState, class_5819 random) {
		if (state.method_11654(WATERLOGGED)) {
			// While waterlogged, each neighbour change schedules a field_15910 tick here, delayed
			// by method_15789 for this world.
			tickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
		}
		return super.method_9559(state, world, tickAccess, pos, direction, neighborPos, neighborState, random);
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 params) {
		List<class_1799> dropsOriginal = super.method_9560(state, params);
		// The loot from super wins whenever it is non-empty; only an empty list reaches the
		// fallback.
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

		// Only the world, the integer block coordinates and the player reach the procedure.
		Open4EckProcedure.execute(world, x, y, z, entity);
		// field_5812 is returned whatever the procedure did.
		return class_1269.field_5812;
	}
}
