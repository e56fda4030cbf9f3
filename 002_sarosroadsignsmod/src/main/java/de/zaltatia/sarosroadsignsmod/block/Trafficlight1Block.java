/*
 * Defines a block whose only state property is FACING, and pairs each placed block with a
 * Trafficlight1BlockEntity created in method_10123. FACING is set when the block is placed and
 * updated on rotation and mirroring. method_9530 reads FACING to choose one of four unions of
 * fourteen boxes. The world's block entity at pos is the shared state: method_17454, method_9592,
 * method_9536 and method_9572 each fetch it with world.method_8321(pos) and act only when it is
 * present and of the expected type. Otherwise they fall back to null, false or 0. method_9574 and
 * the drop fallback both produce a SarosRoadSignsModModBlocks.TRAFFICLIGHT stack.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.block.entity.Trafficlight1BlockEntity;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1264;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_3908;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_8567;

public class Trafficlight1Block extends class_2248 implements class_2343 {
	/**
	 * Reuses class_2383.field_11177 instead of declaring a new property. The raw cast types it as
	 * class_2769<class_2350> so it can be passed to method_11657 and method_11654.
	 */
	public static final class_2769<class_2350> FACING = (class_2769) class_2383.field_11177;

	/**
	 * The settings chain ends with method_63500(registryKey), so the key passed in is stored in
	 * the settings before super runs. The lambda given to method_26236 returns false for every
	 * state, world and position.
	 */
	public Trafficlight1Block(class_5321<class_2248> registryKey) {
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1, 10).method_22488()
				.method_26236((bs, br, bp) -> false).method_63500(registryKey));
		// The default state sets FACING to class_2350.field_11043, which is the first case handled
		// in method_9530.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
	}

	@Override
	public boolean method_9579(class_2680 state) {
		return true;
	}

	@Override
	public int method_9505(class_2680 state) {
		return 0;
	}

	/**
	 * Returns class_259.method_1073() for every state and position, ignoring FACING, unlike
	 * method_9530, which varies by facing.
	 */
	@Override
	public class_265 method_26159(class_2680 blockstate, class_1922 worldIn, class_2338 pos, class_3726 context) {
		return class_259.method_1073();
	}

	/**
	 * Each case is a method_17786 union of fourteen method_9541 boxes. The last box,
	 * (7,0,7)-(9,16,9), is the same in all four cases, so only the other thirteen change with the
	 * facing.
	 */
	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		class_265 shape;
		// Any FACING value other than the three named cases takes the default branch.
		switch (state.method_11654(FACING)) {
			case field_11043 -> {
				// Several boxes go below 0 on y (down to -5) and above 16 (up to 16.5), so this
				// shape is taller than the 0..16 range on that axis.
				shape = class_259.method_17786(
						method_9541(4.2, 14.7, 4, 11.8, 15.2, 6),
						method_9541(11.3, 11.0, 4, 11.8, 14.7, 6),
						method_9541(4.2, 11.0, 4, 4.7, 14.7, 6),
						method_9541(4.2, 8.3, 4, 11.8, 8.8, 6),
						method_9541(11.3, 4.3, 4, 11.8, 8.3, 6),
						method_9541(4.2, 4.3, 4, 4.7, 8.3, 6),
						method_9541(4.2, 1.7, 4, 11.8, 2.2, 6),
						method_9541(11.3, -2.3, 4, 11.8, 1.7, 6),
						method_9541(4.2, -2.3, 4, 4.7, 1.7, 6),
						method_9541(3.3, -5, 6, 12.8, 16.5, 7),
						method_9541(4.75, 9.25, 5, 11.325, 14.75, 6),
						method_9541(4.75, 3, 5, 11.325, 8.5, 6),
						method_9541(4.75, -3.75, 5, 11.325, 1.75, 6),
						method_9541(7, 0, 7, 9, 16, 9)
				);
			}
			case field_11034 -> {
				// These are the north boxes turned about the vertical axis, with new x = 16 - old
				// z and new z = old x. For example, north (4.2,14.7,4)-(11.8,15.2,6) becomes
				// (16-6,14.7,4.2)-(16-4,15.2,11.8) = (10,14.7,4.2)-(12,15.2,11.8).
				shape = class_259.method_17786(
						method_9541(10, 14.7, 4.2, 12, 15.2, 11.8),
						method_9541(10, 11.0, 11.3, 12, 14.7, 11.8),
						method_9541(10, 11.0, 4.2, 12, 14.7, 4.7),
						method_9541(10, 8.3, 4.2, 12, 8.8, 11.8),
						method_9541(10, 4.3, 11.3, 12, 8.3, 11.8),
						method_9541(10, 4.3, 4.2, 12, 8.3, 4.7),
						method_9541(10, 1.7, 4.2, 12, 2.2, 11.8),
						method_9541(10, -2.3, 11.3, 12, 1.7, 11.8),
						method_9541(10, -2.3, 4.2, 12, 1.7, 4.7),
						method_9541(9, -5, 3.3, 10, 16.5, 12.8),
						method_9541(10, 9.25, 4.75, 11, 14.75, 11.325),
						method_9541(10, 3, 4.75, 11, 8.5, 11.325),
						method_9541(10, -3.75, 4.75, 11, 1.75, 11.325),
						method_9541(7, 0, 7, 9, 16, 9)
				);
			}
			case field_11039 -> {
				// The first nine boxes swap x and z of the north ones. For example, north z 4..6
				// becomes x 4..6 and north x 4.2..11.8 becomes z 4.2..11.8.
				shape = class_259.method_17786(
						method_9541(4, 14.7, 4.2, 6, 15.2, 11.8),
						method_9541(4, 11.0, 4.2, 6, 14.7, 4.7),
						method_9541(4, 11.0, 11.3, 6, 14.7, 11.8),
						method_9541(4, 8.3, 4.2, 6, 8.8, 11.8),
						method_9541(4, 4.3, 4.2, 6, 8.3, 4.7),
						method_9541(4, 4.3, 11.3, 6, 8.3, 11.8),
						method_9541(4, 1.7, 4.2, 6, 2.2, 11.8),
						method_9541(4, -2.3, 4.2, 6, 1.7, 4.7),
						method_9541(4, -2.3, 11.3, 6, 1.7, 11.8),
						method_9541(6, -5, 3.2, 7, 16.5, 12.7),
						method_9541(5, 9.25, 4.675, 6, 14.75, 11.25),
						method_9541(5, 3, 4.675, 6, 8.5, 11.25),
						method_9541(5, -3.75, 4.675, 6, 1.75, 11.25),
						method_9541(7, 0, 7, 9, 16, 9)
				);
			}
			default -> {
				// Mirrors the north boxes across z with new z = 16 - old z, so z 4..6 becomes
				// 10..12 while x stays 4.2..11.8.
				shape = class_259.method_17786(
						method_9541(4.2, 14.7, 10, 11.8, 15.2, 12),
						method_9541(4.2, 11.0, 10, 4.7, 14.7, 12),
						method_9541(11.3, 11.0, 10, 11.8, 14.7, 12),
						method_9541(4.2, 8.3, 10, 11.8, 8.8, 12),
						method_9541(4.2, 4.3, 10, 4.7, 8.3, 12),
						method_9541(11.3, 4.3, 10, 11.8, 8.3, 12),
						method_9541(4.2, 1.7, 10, 11.8, 2.2, 12),
						method_9541(4.2, -2.3, 10, 4.7, 1.7, 12),
						method_9541(11.3, -2.3, 10, 11.8, 1.7, 12),
						method_9541(3.2, -5, 9, 12.7, 16.5, 10),
						method_9541(4.675, 9.25, 10, 11.25, 14.75, 11),
						method_9541(4.675, 3, 10, 11.25, 8.5, 11),
						method_9541(4.675, -3.75, 10, 11.25, 1.75, 11),
						method_9541(7, 0, 7, 9, 16, 9)
				);
			}
		}
		return shape;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// FACING is the only property registered, so the states of this block differ from each
		// other only in FACING.
		builder.method_11667(new class_2769[] { FACING });
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		// Starts from method_9564() and replaces only FACING, using the direction that
		// method_10153 derives from the context's method_8042 value.
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
	}

	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		// Rotation changes only FACING. method_10503 maps its current value, and there is no other
		// property to carry over.
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		// Passes to state.method_26186 whatever mirrorIn.method_10345 returns for the current
		// FACING, instead of setting FACING directly as method_9598 does.
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}

	@Override
	public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
		// Ignores world, pos, state and includeData, and returns a new TRAFFICLIGHT stack whatever
		// FACING is.
		return new class_1799(SarosRoadSignsModModBlocks.TRAFFICLIGHT);
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		// A non-empty list from super is returned unchanged, even if it holds no TRAFFICLIGHT
		// stack. The fallback is an immutable singleton list.
		List<class_1799> dropsOriginal = super.method_9560(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// No loot table drops: fall back to the traffic light item
		return Collections.singletonList(new class_1799(SarosRoadSignsModModBlocks.TRAFFICLIGHT));
	}

	@Override
	public class_3908 method_17454(class_2680 state, class_1937 worldIn, class_2338 pos) {
		// Yields null when nothing is at pos or when the entity there is not a class_3908, so
		// callers get no provider in those cases.
		class_2586 tileEntity = worldIn.method_8321(pos);
		return tileEntity instanceof class_3908 menuProvider ? menuProvider : null;
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		// method_9536 and method_9572 test for this exact type with instanceof, so returning
		// another type would make them skip their work.
		return new Trafficlight1BlockEntity(pos, state);
	}

	@Override
	public boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int eventID, int eventParam) {
		// The super result is discarded. The answer comes only from the entity's method_11004, or
		// is false when no entity is at pos.
		super.method_9592(state, world, pos, eventID, eventParam);
		class_2586 blockEntity = world.method_8321(pos);
		return blockEntity == null ? false : blockEntity.method_11004(eventID, eventParam);
	}

	@Override
	protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// Only a change to a different block runs the entity handling. A state change that keeps
		// this block, such as a new FACING from rotation, leaves the entity alone.
		if (state.method_26204() != newState.method_26204()) {
			class_2586 blockEntity = world.method_8321(pos);
			if (blockEntity instanceof Trafficlight1BlockEntity be) {
				// class_1264.method_5451 receives the entity itself, then method_8455 is called
				// with this block at pos. Both run before super.method_9536.
				class_1264.method_5451(world, pos, be);
				world.method_8455(pos, this);
			}
		}
		// Runs on every path, whether or not the block changed or an entity was found.
		super.method_9536(state, world, pos, newState, moved);
	}

	@Override
	public boolean method_9498(class_2680 state) {
		return true;
	}

	@Override
	public int method_9572(class_2680 blockState, class_1937 world, class_2338 pos, class_2350 direction) {
		// Returns class_1703.method_7618 of the entity when it is a Trafficlight1BlockEntity, and
		// 0 otherwise, for example when nothing is at pos. The direction argument is not used.
		class_2586 tileentity = world.method_8321(pos);
		if (tileentity instanceof Trafficlight1BlockEntity be)
			return class_1703.method_7618(be);
		return 0;
	}
}
