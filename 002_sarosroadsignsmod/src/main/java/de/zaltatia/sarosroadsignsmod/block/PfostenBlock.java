/*
 * Defines a thin post block that can hold water. The constructor builds its settings and its dry
 * default state. Placement sets WATERLOGGED from the fluid at the target position. The skylight,
 * fluid and neighbour-update methods read that one flag. Drops fall back to one item of the block
 * itself.
 */
package de.zaltatia.sarosroadsignsmod.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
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
import net.minecraft.class_8567;

public class PfostenBlock extends class_2248 implements class_3737 {

	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	public PfostenBlock(class_5321<class_2248> resourceKey) {
		// The caller's registry key is attached last in the settings chain. The strength call sets
		// hardness 1 and blast resistance 10.
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11544).method_9629(1f, 10f).method_22488().method_9640().method_26236((bs, br, bp) -> false).method_42327().method_63500(resourceKey));
		// The super constructor has already run method_9515 to build the state container, so
		// WATERLOGGED exists by this point and can be defaulted to false.
		this.method_9590(this.field_10647.method_11664().method_11657(WATERLOGGED, false));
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

	// Outline shape: the thin post
	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Units are sixteenths of a block, so x and z run from 0.4375 to 0.5625. The top at 16.175
		// is about 1.011 blocks, just past the block's upper face.
		return method_9541(7, 0, 7, 9, 16.175, 9);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(new class_2769[] { WATERLOGGED });
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		// The flag is true only when the fluid at the placement position is exactly that fluid
		// constant. Air or any other fluid gives a dry post.
		boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
		return this.method_9564().method_11657(WATERLOGGED, flag);
	}

	@Override
	public class_3610 method_9545(class_2680 state) {
		return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 scheduledTickAccess, class_2338 pos, class_2350 facing, class_2338 facingPos, class_2680 facingState, class_5819 random) {
		if (state.method_11654(WATERLOGGED)) {
			// A waterlogged post queues a fluid tick here after the fluid's own delay for this
			// world, so the held water reacts to the changed neighbour.
			scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
		}
		return super.method_9559(state, world, scheduledTickAccess, pos, facing, facingPos, facingState, random);
	}

	// Falls back to dropping the block itself when the loot table yields nothing
	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 params) {
		List<class_1799> dropsOriginal = super.method_9560(state, params);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// Collections.singletonList is immutable, so callers cannot add to this fallback list.
		return Collections.singletonList(new class_1799(this, 1));
	}
}
