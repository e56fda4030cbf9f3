/*
 * Defines a block with two state properties, FACING and WATERLOGGED, which method_9515 declares
 * and the constructor then sets to field_11043 and false. Placement in method_9605 sets FACING
 * from the placing context and sets WATERLOGGED when field_15910 already fills the position.
 * Rotation and mirroring change only FACING. WATERLOGGED decides the fluid that method_9545
 * reports and whether method_9559 schedules a fluid tick. method_9530 picks its shape by FACING,
 * while method_26159 returns one shape for every state.
 */
package de.zaltatia.sarosroadsignsmod.block;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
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
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

public class CustomSignShapeBlock extends class_2248 implements class_3737 {
	public static final class_2769<class_2350> FACING = class_2383.field_11177;
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	public CustomSignShapeBlock(class_5321<class_2248> key) {
		super(class_4970.class_2251.method_9637()
				.method_9626(class_2498.field_11533).method_9629(1f, 10f).method_22488().method_9640()
				.method_26236((bs, br, bp) -> false).method_63500(key));
		// FACING and WATERLOGGED must both be declared in method_9515, or setting them here throws.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
	}

	@Override
	public boolean method_9579(class_2680 state) {
		// The result follows WATERLOGGED indirectly: method_26227 yields the fluid that
		// method_9545 returns, which is field_15910 when the flag is set and the parent's fluid
		// otherwise.
		return state.method_26227().method_15769();
	}

	@Override
	public int method_9505(class_2680 state) {
		// Constant 0 for every state, whatever FACING and WATERLOGGED hold.
		return 0;
	}

	@Override
	public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Unlike method_9530, this returns the same shape for every state and position.
		return class_259.method_1073();
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		class_265 shape;
		// Every case unions the same box from 7,0,7 to 9,16.175,9 with a small box and a thin
		// panel on the side FACING selects; for example, field_11043 puts the panel at z 6.85–7,
		// and field_11034 puts it at x 9–9.15. Any FACING value not named here falls to default,
		// which puts the panel at z 9–9.15.
		switch (state.method_11654(FACING)) {
			case field_11043 -> shape = class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9), class_2248.method_9541(6, 7, 7, 10, 10, 8), class_2248.method_9541(2, 0, 6.85, 14, 16, 7));
			case field_11034 -> shape = class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9), class_2248.method_9541(8, 7, 6, 9, 10, 10), class_2248.method_9541(9, 0, 2, 9.15, 16, 14));
			case field_11039 -> shape = class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9), class_2248.method_9541(7, 7, 6, 8, 10, 10), class_2248.method_9541(6.85, 0, 2, 7, 16, 14));
			default -> shape = class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9), class_2248.method_9541(6, 7, 8, 10, 10, 9), class_2248.method_9541(2, 0, 9, 14, 16, 9.15));
		}
		return shape;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING, WATERLOGGED);
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		// The fluid is compared by identity with field_15910, so only that fluid sets WATERLOGGED.
		boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
		// FACING takes method_10153 of the context direction, not that direction itself.
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
	}

	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		// Only FACING is replaced, so WATERLOGGED carries over unchanged.
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		// method_10345 is evaluated with the current FACING, and method_26186 applies its result
		// to the whole state.
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}

	@Override
	public class_3610 method_9545(class_2680 state) {
		return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 scheduledTickAccess, class_2338 currentPos,
	                              class_2350 facing, class_2338 facingPos, class_2680 facingState, class_5819 random) {
		if (state.method_11654(WATERLOGGED)) {
			// While WATERLOGGED is set, each neighbour update schedules a field_15910 tick at this
			// block's own position, with the delay taken from method_15789(world); the state goes
			// to super unchanged.
			scheduledTickAccess.method_64312(currentPos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
		}
		return super.method_9559(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}
}
