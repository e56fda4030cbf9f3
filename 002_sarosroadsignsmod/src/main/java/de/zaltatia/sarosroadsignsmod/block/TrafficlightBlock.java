/*
 * Defines a horizontally facing traffic-light block that is backed by a TrafficlightBlockEntity.
 * Placement, rotation and mirroring change only the FACING property, and the outline switch turns
 * that property into one of four box layouts. The block entity at each position handles the rest.
 * It serves as the menu provider when it implements class_3908 and answers synced block events.
 * Its contents supply the comparator signal and are scattered when the block is replaced by a
 * different block.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.block.entity.TrafficlightBlockEntity;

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
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_8567;

public class TrafficlightBlock extends class_2248 implements class_2343
{
	/**
	 * Shared horizontal facing property; it is the only property this block registers, so its
	 * states differ only in facing.
	 */
	public static final class_2769<class_2350> FACING = class_2383.field_11177;

	public TrafficlightBlock(class_5321<class_2248> resourceKey)
	{
		// Hardness 1.0 and blast resistance 10.0; the lambda given to method_26236 answers false
		// for every state and position.
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1.0F, 10.0F).method_22488().method_26236((bs, br, bp) -> false).method_42327().method_63500(resourceKey));
		// The default state faces field_11043, which is also the layout drawn by the first switch
		// case.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
	}

	/**
	 * Answers true for every state; paired with the zero from method_9505, the block is treated as
	 * letting light through.
	 */
	public boolean method_9579(class_2680 state)
	{
		return true;
	}

	public int method_9505(class_2680 state)
	{
		return 0;
	}

	/**
	 * This shape query gets an empty shape for every facing, while method_9530 below supplies the
	 * detailed boxes.
	 */
	public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context)
	{
		return class_259.method_1073();
	}

	/**
	 * Boxes are in sixteenths of a block, built by method_9541 and merged by method_17786. Each
	 * case has three housing frames, a back plate from y -5 to 16.5, three lenses and a pole from
	 * 7 to 9 on x and z. The lenses cover y 9.25–14.75, 3.0–8.5 and -3.75–1.75, so the shape
	 * reaches below the block's floor. Only the pole box is the same in all four cases.
	 */
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context)
	{
		// frame, light housings and pole, laid out for each facing
		return switch (state.method_11654(FACING))
		{
			// For field_11043 the housings span z 4–6, the plate z 6–7 and the lenses z 5–6, all
			// on the low-z side of the pole.
			case field_11043 -> class_259.method_17786(method_9541(4.2, 14.7, 4.0, 11.8, 15.2, 6.0),
					method_9541(11.3, 11.0, 4.0, 11.8, 14.7, 6.0),
					method_9541(4.2, 11.0, 4.0, 4.7, 14.7, 6.0), method_9541(4.2, 8.3, 4.0, 11.8, 8.8, 6.0),
					method_9541(11.3, 4.3, 4.0, 11.8, 8.3, 6.0), method_9541(4.2, 4.3, 4.0, 4.7, 8.3, 6.0),
					method_9541(4.2, 1.7, 4.0, 11.8, 2.2, 6.0), method_9541(11.3, -2.3, 4.0, 11.8, 1.7, 6.0),
					method_9541(4.2, -2.3, 4.0, 4.7, 1.7, 6.0), method_9541(3.3, -5.0, 6.0, 12.8, 16.5, 7.0),
					method_9541(4.75, 9.25, 5.0, 11.325, 14.75, 6.0), method_9541(4.75, 3.0, 5.0, 11.325, 8.5, 6.0),
					method_9541(4.75, -3.75, 5.0, 11.325, 1.75, 6.0), method_9541(7.0, 0.0, 7.0, 9.0, 16.0, 9.0));
			// field_11034 swaps the x and z extents: housings at x 10–12, plate at x 9–10, lenses
			// at x 10–11.
			case field_11034 -> class_259.method_17786(method_9541(10.0, 14.7, 4.2, 12.0, 15.2, 11.8),
					method_9541(10.0, 11.0, 11.3, 12.0, 14.7, 11.8),
					method_9541(10.0, 11.0, 4.2, 12.0, 14.7, 4.7), method_9541(10.0, 8.3, 4.2, 12.0, 8.8, 11.8),
					method_9541(10.0, 4.3, 11.3, 12.0, 8.3, 11.8), method_9541(10.0, 4.3, 4.2, 12.0, 8.3, 4.7),
					method_9541(10.0, 1.7, 4.2, 12.0, 2.2, 11.8), method_9541(10.0, -2.3, 11.3, 12.0, 1.7, 11.8),
					method_9541(10.0, -2.3, 4.2, 12.0, 1.7, 4.7), method_9541(9.0, -5.0, 3.3, 10.0, 16.5, 12.8),
					method_9541(10.0, 9.25, 4.75, 11.0, 14.75, 11.325),
					method_9541(10.0, 3.0, 4.75, 11.0, 8.5, 11.325),
					method_9541(10.0, -3.75, 4.75, 11.0, 1.75, 11.325), method_9541(7.0, 0.0, 7.0, 9.0, 16.0, 9.0));
			// field_11039 places the housings at x 4–6, the plate at x 6–7 and the lenses at x
			// 5–6.
			case field_11039 -> class_259.method_17786(method_9541(4.0, 14.7, 4.2, 6.0, 15.2, 11.8),
					method_9541(4.0, 11.0, 4.2, 6.0, 14.7, 4.7),
					method_9541(4.0, 11.0, 11.3, 6.0, 14.7, 11.8), method_9541(4.0, 8.3, 4.2, 6.0, 8.8, 11.8),
					method_9541(4.0, 4.3, 4.2, 6.0, 8.3, 4.7), method_9541(4.0, 4.3, 11.3, 6.0, 8.3, 11.8),
					method_9541(4.0, 1.7, 4.2, 6.0, 2.2, 11.8), method_9541(4.0, -2.3, 4.2, 6.0, 1.7, 4.7),
					method_9541(4.0, -2.3, 11.3, 6.0, 1.7, 11.8), method_9541(6.0, -5.0, 3.2, 7.0, 16.5, 12.7),
					method_9541(5.0, 9.25, 4.675, 6.0, 14.75, 11.25), method_9541(5.0, 3.0, 4.675, 6.0, 8.5, 11.25),
					method_9541(5.0, -3.75, 4.675, 6.0, 1.75, 11.25), method_9541(7.0, 0.0, 7.0, 9.0, 16.0, 9.0));
			// The default branch covers the remaining horizontal facing, with housings at z 10–12
			// and the plate at z 9–10 on the far side of the pole.
			default -> class_259.method_17786(method_9541(4.2, 14.7, 10.0, 11.8, 15.2, 12.0),
					method_9541(4.2, 11.0, 10.0, 4.7, 14.7, 12.0),
					method_9541(11.3, 11.0, 10.0, 11.8, 14.7, 12.0), method_9541(4.2, 8.3, 10.0, 11.8, 8.8, 12.0),
					method_9541(4.2, 4.3, 10.0, 4.7, 8.3, 12.0), method_9541(11.3, 4.3, 10.0, 11.8, 8.3, 12.0),
					method_9541(4.2, 1.7, 10.0, 11.8, 2.2, 12.0), method_9541(4.2, -2.3, 10.0, 4.7, 1.7, 12.0),
					method_9541(11.3, -2.3, 10.0, 11.8, 1.7, 12.0), method_9541(3.2, -5.0, 9.0, 12.7, 16.5, 10.0),
					method_9541(4.675, 9.25, 10.0, 11.25, 14.75, 11.0),
					method_9541(4.675, 3.0, 10.0, 11.25, 8.5, 11.0),
					method_9541(4.675, -3.75, 10.0, 11.25, 1.75, 11.0), method_9541(7.0, 0.0, 7.0, 9.0, 16.0, 9.0));
		};
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
	{
		// FACING must be listed here for the constructor and placement code to set it, because
		// setting a property a state does not have throws.
		builder.method_11667(new class_2769[] { FACING });
	}

	public class_2680 method_9605(class_1750 context)
	{
		// The block faces opposite the placer's horizontal facing, so a player looking toward
		// field_11035 gets a state facing field_11043.
		class_2680 blocksate = this.method_9564().method_11657(FACING, context.method_8042().method_10153());
		return blocksate;
	}

	public class_2680 method_9598(class_2680 blockstate, class_2470 direction)
	{
		// Rotation maps the stored facing through the rotation; for example, a clockwise quarter
		// turn takes north to east.
		return blockstate.method_11657(FACING, direction.method_10503(blockstate.method_11654(FACING)));
	}

	public class_2680 method_9569(class_2680 blockstate, class_2415 mirror)
	{
		// Mirroring is turned into the rotation the mirror implies for the current facing, and
		// that rotation is then applied to the whole state.
		return blockstate.method_26186(mirror.method_10345(blockstate.method_11654(FACING)));
	}

	@Override
	public List<class_1799> method_9560(class_2680 blockstate, class_8567.class_8568 params)
	{
		List<class_1799> dropsOriginal = super.method_9560(blockstate, params);
		// When the loot lookup yields nothing, one item of this block is dropped instead, so
		// breaking it never returns an empty list.
		return !dropsOriginal.isEmpty() ? dropsOriginal : Collections.singletonList(new class_1799(this, 1));
	}

	public class_3908 method_17454(class_2680 state, class_1937 worldIn, class_2338 pos)
	{
		class_2586 tileEntity = worldIn.method_8321(pos);
		// The screen provider is the block entity at pos if it implements class_3908, else null,
		// so no menu opens when the entity is missing or of another type.
		return tileEntity instanceof class_3908 ? (class_3908) tileEntity : null;
	}

	public class_2586 method_10123(class_2338 pos, class_2680 state)
	{
		// Each placed block gets a fresh TrafficlightBlockEntity, created with its position and
		// state.
		return new TrafficlightBlockEntity(pos, state);
	}

	@Override
	public boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int eventID, int eventParam)
	{
		super.method_9592(state, world, pos, eventID, eventParam);
		class_2586 blockEntity = world.method_8321(pos);
		// The superclass result is discarded. The outcome is the block entity's answer to the
		// event id and parameter, or false when no block entity exists at pos.
		return blockEntity == null ? false : blockEntity.method_11004(eventID, eventParam);
	}

	@Override
	protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved)
	{
		// Only replacement by a different block counts. A state change of this same block, such as
		// a new FACING after rotation, skips the spill, so the contents stay.
		if (state.method_26204() != newState.method_26204())
		{
			class_2586 blockEntity = world.method_8321(pos);
			if (blockEntity instanceof TrafficlightBlockEntity be)
			{
				// The block entity's contents are spilled into the world, then neighbouring
				// comparators are updated. Both steps run before the superclass handler.
				class_1264.method_5451(world, pos, be);
				world.method_8455(pos, this);
			}
		}
		super.method_9536(state, world, pos, newState, moved);
	}

	public boolean method_9498(class_2680 state)
	{
		// Enables comparator output for every state; the value comes from method_9572.
		return true;
	}

	public int method_9572(class_2680 blockState, class_1937 world, class_2338 pos, class_2350 direction)
	{
		// The comparator level comes from the block entity's contents through
		// class_1703.method_7618. The queried side is ignored, and a missing or foreign block
		// entity gives 0.
		class_2586 tileentity = world.method_8321(pos);
		if (tileentity instanceof TrafficlightBlockEntity be)
			return class_1703.method_7618(be);
		else
			return 0;
	}
}
