/*
 * Defines a waterloggable sign block that turns to face the player, and opening its menu runs
 * SchilderMenuProcedure. Its hit outline is a post carrying a thin round plate. FACING and
 * WATERLOGGED are its only state properties. Placement sets both, rotate and mirror rewrite
 * FACING, and the waterlogged flag drives the fluid state, skylight pass-through and the fluid
 * ticks after neighbor updates. The outline is picked per FACING value, so a shape change has to
 * be repeated in all four branches. If the loot table yields nothing, breaking the block drops one
 * of itself.
 */
package de.zaltatia.sarosroadsignsmod.block;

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

public class SchlidBlankBlock extends class_2248 implements class_3737 {
	/**
	 * Horizontal facing. NORTH is the default, and the outline switch below has one branch per
	 * value, with SOUTH falling to the default branch.
	 */
	public static final class_2769<class_2350> FACING = class_2383.field_11177;
	/**
	 * True while the block shares its space with water. The fluid, light and neighbor-update
	 * methods all read it.
	 */
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	public SchlidBlankBlock(class_5321<class_2248> id) {
		// The block has hardness 1 and blast resistance 10. The predicate lambda returns false for
		// every state and position. The id is the registry key handed to the settings.
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1f, 10f).method_22488().method_9640().method_26236((bs, br, bp) -> false).method_42327().method_63500(id));
		// The default state faces NORTH and starts dry. Placement overrides both values.
		this.method_9590(
				this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
	}

	@Override
	public boolean method_9579(class_2680 state) {
		// Skylight passes down through the block only while it holds no water.
		return !state.method_11654(WATERLOGGED);
	}

	@Override
	public int method_9505(class_2680 state) {
		// Zero light opacity, so the sign never dims light passing through its space.
		return 0;
	}

	@Override
	public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// The camera-collision shape is empty, so the camera never stops against the thin plate.
		return class_259.method_1073();
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// All boxes are in 1/16-block pixels. Each branch has a 2x2 post from y 0 to 16.175, a
		// bracket at y 7..10, and a 0.175-pixel-thick plate built from strips whose union is
		// stepped round. For NORTH, the plate is full width (x 0..16) at y 5..11, and its centre
		// strip x 5..11 spans the full height y 0..16.
		switch (state.method_11654(FACING)) {
			case field_11043 -> {
				return class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9), class_2248.method_9541(6, 7, 7, 10, 10, 8),
						class_2248.method_9541(5, 0, 6.825, 11, 16, 7), class_2248.method_9541(11, 1, 6.825, 13, 15, 7), class_2248.method_9541(3, 1, 6.825, 5, 15, 7),
						class_2248.method_9541(2, 2, 6.825, 3, 14, 7), class_2248.method_9541(13, 2, 6.825, 14, 14, 7),
						class_2248.method_9541(1, 3, 6.825, 2, 13, 7),
						class_2248.method_9541(14, 3, 6.825, 15, 13, 7),
						class_2248.method_9541(0, 5, 6.825, 1, 11, 7),
						class_2248.method_9541(15, 5, 6.825, 16, 11, 7));
			}
			// EAST moves the plate to the x 9..9.175 face and spreads it along z instead of x.
			case field_11034 -> {
				return class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9), class_2248.method_9541(8, 7, 6, 9, 10, 10), class_2248.method_9541(9, 0, 5, 9.175, 16, 11),
						class_2248.method_9541(9, 1, 11, 9.175, 15, 13), class_2248.method_9541(9, 1, 3, 9.175, 15, 5), class_2248.method_9541(9, 2, 2, 9.175, 14, 3),
						class_2248.method_9541(9, 2, 13, 9.175, 14, 14), class_2248.method_9541(9, 3, 1, 9.175, 13, 2),
						class_2248.method_9541(9, 3, 14, 9.175, 13, 15),
						class_2248.method_9541(9, 5, 0, 9.175, 11, 1),
						class_2248.method_9541(9, 5, 15, 9.175, 11, 16));
			}
			// WEST puts the same plate on the x 6.825..7 face, on the post's other side.
			case field_11039 -> {
				return class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9), class_2248.method_9541(7, 7, 6, 8, 10, 10), class_2248.method_9541(6.825, 0, 5, 7, 16, 11),
						class_2248.method_9541(6.825, 1, 3, 7, 15, 5), class_2248.method_9541(6.825, 1, 11, 7, 15, 13), class_2248.method_9541(6.825, 2, 13, 7, 14, 14),
						class_2248.method_9541(6.825, 2, 2, 7, 14, 3), class_2248.method_9541(6.825, 3, 14, 7, 13, 15),
						class_2248.method_9541(6.825, 3, 1, 7, 13, 2),
						class_2248.method_9541(6.825, 5, 15, 7, 11, 16),
						class_2248.method_9541(6.825, 5, 0, 7, 11, 1));
			}
			// Reached for SOUTH. The plate sits on z 9..9.175, opposite the NORTH plate at z
			// 6.825..7.
			default -> {
				return class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9), class_2248.method_9541(6, 7, 8, 10, 10, 9), class_2248.method_9541(5, 0, 9, 11, 16, 9.175),
						class_2248.method_9541(3, 1, 9, 5, 15, 9.175), class_2248.method_9541(11, 1, 9, 13, 15, 9.175), class_2248.method_9541(13, 2, 9, 14, 14, 9.175),
						class_2248.method_9541(2, 2, 9, 3, 14, 9.175), class_2248.method_9541(14, 3, 9, 15, 13, 9.175),
						class_2248.method_9541(1, 3, 9, 2, 13, 9.175),
						class_2248.method_9541(15, 5, 9, 16, 11, 9.175),
						class_2248.method_9541(0, 5, 9, 1, 11, 9.175));
			}
		}
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// Both properties must be registered here. Otherwise the calls that set them on the
		// default and placement states would be rejected.
		builder.method_11667(FACING, WATERLOGGED);
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		// The fluid at the target spot is compared with still water, so only a water source
		// waterlogs the block; flowing water is a separate fluid and leaves it dry.
		boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
		// FACING is the opposite of the player's horizontal facing. A player looking north places
		// a sign whose FACING is SOUTH, turned toward them.
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153())
				.method_11657(WATERLOGGED, flag);
	}

	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		// Only FACING changes. For example, a clockwise quarter turn maps NORTH to EAST, and
		// WATERLOGGED is kept.
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		// The mirror is converted into the rotation it implies for the current facing, then
		// applied through the state's rotate path.
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}

	@Override
	public class_3610 method_9545(class_2680 state) {
		// While waterlogged, the block reports still, non-falling water. Otherwise it reports the
		// default fluid state.
		return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 currentPos, class_2350 facing, class_2338 facingPos, class_2680 facingState, class_5819 randomSource) {
		if (state.method_11654(WATERLOGGED)) {
			// A water tick is scheduled at water's own tick rate, so the held water can spread
			// again after a neighbor changes.
			tickView.method_64312(currentPos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
		}
		return super.method_9559(state, world, tickView, currentPos, facing, facingPos, facingState, randomSource);
	}

	@Override
	public List<class_1799> method_9560(class_2680 blockstate, class_8567.class_8568 params) {
		// The loot table's drops are used whenever they are non-empty. Only an empty result falls
		// back to exactly one item of this block.
		List<class_1799> dropsOriginal = super.method_9560(blockstate, params);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new class_1799(this, 1));
	}

	@Override
	public class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity,
			class_3965 hit) {
		double hitX = hit.method_17784().field_1352;
		double hitY = hit.method_17784().field_1351;
		double hitZ = hit.method_17784().field_1350;
		class_2350 direction = hit.method_17780();
		int x = pos.method_10263();
		int y = pos.method_10264();
		int z = pos.method_10260();
		// Only the block coordinates and the acting player reach the procedure. The fixed success
		// result marks the interaction as handled.
		SchilderMenuProcedure.execute(world, x, y, z, entity);
		return class_1269.field_5812;
	}

}
