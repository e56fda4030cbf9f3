/*
 * Defines a horizontally facing, waterloggable diamond sign block with no block entity. Placement
 * takes FACING from the player and WATERLOGGED from the fluid already at the position. Rotation
 * and mirroring touch only FACING, and the outline switch maps FACING to one of four box layouts.
 * WATERLOGGED drives the fluid state, the light check and the tick scheduling on neighbour
 * updates, so it has to match the water actually present. Using the block passes the world, the
 * position and the player to GUIUmgedrehtOpenProcedure and reports success.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.procedures.GUIUmgedrehtOpenProcedure;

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

public class VorFahrtBlock extends class_2248 implements class_3737
{
	/**
	 * Horizontal facing that selects the box layout; the block turns only among these four
	 * directions.
	 */
	public static final class_2769<class_2350> FACING = class_2383.field_11177;
	/**
	 * Boolean water flag, read by the fluid state, the light check and the neighbour-update
	 * handler.
	 */
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	public VorFahrtBlock(class_5321<class_2248> resourceKey)
	{
		// Same sounds and strength (1.0 hardness, 10.0 resistance) and a predicate answering
		// false, with method_9640 added to the chain.
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1.0F, 10.0F).method_22488().method_9640().method_26236((bs, br, bp) -> false).method_42327().method_63500(resourceKey));
		// The default state faces field_11043 and is dry; both values are set because the state
		// builder lists both properties.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
	}

	public boolean method_9579(class_2680 state)
	{
		// Returns true only for a dry state; a waterlogged state answers false.
		return !state.method_11654(WATERLOGGED);
	}

	public int method_9505(class_2680 state)
	{
		return 0;
	}

	public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context)
	{
		// Empty shape for every state, independent of facing.
		return class_259.method_1073();
	}

	/**
	 * Boxes are in sixteenths of a block. Each case has the 2×2 pole rising to 16.175, a bracket
	 * box between pole and plate, and a plate 0.075 thick made of one-pixel rows. Row widths grow
	 * by two per row, from 2 at y 0–1 to the full 16 at y 7–9, then shrink back to 2 at y 15–16,
	 * which traces the diamond.
	 */
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context)
	{
		// pole plus the diamond-shaped sign plate, laid out for each facing
		return switch (state.method_11654(FACING))
		{
			// For field_11043 the plate lies at z 6.925–7.0, just outside the pole's low-z face,
			// with the bracket at z 7–8.
			case field_11043 -> class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
					method_9541(6.0, 7.0, 7.0, 10.0, 10.0, 8.0),
					method_9541(7.0, 0.0, 6.925, 9.0, 1.0, 7.0), method_9541(6.0, 1.0, 6.925, 10.0, 2.0, 7.0),
					method_9541(5.0, 2.0, 6.925, 11.0, 3.0, 7.0), method_9541(4.0, 3.0, 6.925, 12.0, 4.0, 7.0),
					method_9541(3.0, 4.0, 6.925, 13.0, 5.0, 7.0), method_9541(2.0, 5.0, 6.925, 14.0, 6.0, 7.0),
					method_9541(1.0, 6.0, 6.925, 15.0, 7.0, 7.0), method_9541(0.0, 7.0, 6.925, 16.0, 9.0, 7.0),
					method_9541(1.0, 9.0, 6.925, 15.0, 10.0, 7.0), method_9541(2.0, 10.0, 6.925, 14.0, 11.0, 7.0),
					method_9541(3.0, 11.0, 6.925, 13.0, 12.0, 7.0), method_9541(4.0, 12.0, 6.925, 12.0, 13.0, 7.0),
					method_9541(5.0, 13.0, 6.925, 11.0, 14.0, 7.0), method_9541(6.0, 14.0, 6.925, 10.0, 15.0, 7.0),
					method_9541(7.0, 15.0, 6.925, 9.0, 16.0, 7.0));
			// field_11034 moves the plate to x 9.0–9.075 against the pole's high-x face and lays
			// the row widths along z.
			case field_11034 -> class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
					method_9541(8.0, 7.0, 6.0, 9.0, 10.0, 10.0),
					method_9541(9.0, 0.0, 7.0, 9.075, 1.0, 9.0), method_9541(9.0, 1.0, 6.0, 9.075, 2.0, 10.0),
					method_9541(9.0, 2.0, 5.0, 9.075, 3.0, 11.0), method_9541(9.0, 3.0, 4.0, 9.075, 4.0, 12.0),
					method_9541(9.0, 4.0, 3.0, 9.075, 5.0, 13.0), method_9541(9.0, 5.0, 2.0, 9.075, 6.0, 14.0),
					method_9541(9.0, 6.0, 1.0, 9.075, 7.0, 15.0), method_9541(9.0, 7.0, 0.0, 9.075, 9.0, 16.0),
					method_9541(9.0, 9.0, 1.0, 9.075, 10.0, 15.0), method_9541(9.0, 10.0, 2.0, 9.075, 11.0, 14.0),
					method_9541(9.0, 11.0, 3.0, 9.075, 12.0, 13.0), method_9541(9.0, 12.0, 4.0, 9.075, 13.0, 12.0),
					method_9541(9.0, 13.0, 5.0, 9.075, 14.0, 11.0), method_9541(9.0, 14.0, 6.0, 9.075, 15.0, 10.0),
					method_9541(9.0, 15.0, 7.0, 9.075, 16.0, 9.0));
			// field_11039 puts the plate at x 6.925–7.0, against the pole's low-x face.
			case field_11039 -> class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
					method_9541(7.0, 7.0, 6.0, 8.0, 10.0, 10.0),
					method_9541(6.925, 0.0, 7.0, 7.0, 1.0, 9.0), method_9541(6.925, 1.0, 6.0, 7.0, 2.0, 10.0),
					method_9541(6.925, 2.0, 5.0, 7.0, 3.0, 11.0), method_9541(6.925, 3.0, 4.0, 7.0, 4.0, 12.0),
					method_9541(6.925, 4.0, 3.0, 7.0, 5.0, 13.0), method_9541(6.925, 5.0, 2.0, 7.0, 6.0, 14.0),
					method_9541(6.925, 6.0, 1.0, 7.0, 7.0, 15.0), method_9541(6.925, 7.0, 0.0, 7.0, 9.0, 16.0),
					method_9541(6.925, 9.0, 1.0, 7.0, 10.0, 15.0), method_9541(6.925, 10.0, 2.0, 7.0, 11.0, 14.0),
					method_9541(6.925, 11.0, 3.0, 7.0, 12.0, 13.0), method_9541(6.925, 12.0, 4.0, 7.0, 13.0, 12.0),
					method_9541(6.925, 13.0, 5.0, 7.0, 14.0, 11.0), method_9541(6.925, 14.0, 6.0, 7.0, 15.0, 10.0),
					method_9541(6.925, 15.0, 7.0, 7.0, 16.0, 9.0));
			// The default branch covers the remaining facing, with the plate at z 9.0–9.075 and
			// the bracket at z 8–9.
			default -> class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
					method_9541(6.0, 7.0, 8.0, 10.0, 10.0, 9.0),
					method_9541(7.0, 0.0, 9.0, 9.0, 1.0, 9.075), method_9541(6.0, 1.0, 9.0, 10.0, 2.0, 9.075),
					method_9541(5.0, 2.0, 9.0, 11.0, 3.0, 9.075), method_9541(4.0, 3.0, 9.0, 12.0, 4.0, 9.075),
					method_9541(3.0, 4.0, 9.0, 13.0, 5.0, 9.075), method_9541(2.0, 5.0, 9.0, 14.0, 6.0, 9.075),
					method_9541(1.0, 6.0, 9.0, 15.0, 7.0, 9.075), method_9541(0.0, 7.0, 9.0, 16.0, 9.0, 9.075),
					method_9541(1.0, 9.0, 9.0, 15.0, 10.0, 9.075), method_9541(2.0, 10.0, 9.0, 14.0, 11.0, 9.075),
					method_9541(3.0, 11.0, 9.0, 13.0, 12.0, 9.075), method_9541(4.0, 12.0, 9.0, 12.0, 13.0, 9.075),
					method_9541(5.0, 13.0, 9.0, 11.0, 14.0, 9.075), method_9541(6.0, 14.0, 9.0, 10.0, 15.0, 9.075),
					method_9541(7.0, 15.0, 9.0, 9.0, 16.0, 9.075));
		};
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
	{
		// Both properties must be registered here, or setting them in the constructor and in
		// method_9605 would fail.
		builder.method_11667(new class_2769[] { FACING, WATERLOGGED });
	}

	public class_2680 method_9605(class_1750 context)
	{
		// True only when the fluid at the target position is the field_15910 instance; any other
		// fluid instance compares unequal and leaves the sign dry.
		boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
		// FACING is the opposite of the placer's horizontal facing, so the plate's face points
		// back toward the player.
		class_2680 blocksate = this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
		return blocksate;
	}

	public class_2680 method_9598(class_2680 blockstate, class_2470 direction)
	{
		// The stored facing is rotated; a clockwise quarter turn, for example, takes north to
		// east.
		return blockstate.method_11657(FACING, direction.method_10503(blockstate.method_11654(FACING)));
	}

	public class_2680 method_9569(class_2680 blockstate, class_2415 mirror)
	{
		// The mirror is converted into a rotation for the current facing, then applied to the
		// state.
		return blockstate.method_26186(mirror.method_10345(blockstate.method_11654(FACING)));
	}

	@Override
	public class_3610 method_9545(class_2680 state)
	{
		// A waterlogged state reports still water from field_15910, so the block acts as filled
		// with water; a dry state defers to the superclass.
		return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_4538 level, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random)
	{
		if (state.method_11654(WATERLOGGED))
		{
			// While waterlogged, every neighbour change schedules a water tick at pos, delayed by
			// water's tick rate for this level, so the held water reacts to the change.
			scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
		}
		return super.method_9559(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
	}

	@Override
	public List<class_1799> method_9560(class_2680 blockstate, class_8567.class_8568 params)
	{
		List<class_1799> dropsOriginal = super.method_9560(blockstate, params);
		// When the loot lookup gives nothing, a single SCHLID_BLANK item drops as a fallback,
		// rather than an item of this block.
		return !dropsOriginal.isEmpty() ? dropsOriginal : Collections.singletonList(new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK));
	}

	public class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity, class_3965 hit)
	{
		double hitX = hit.method_17784().field_1352;
		double hitY = hit.method_17784().field_1351;
		double hitZ = hit.method_17784().field_1350;
		class_2350 direction = hit.method_17780();
		// Only the world, the block's integer coordinates and the player are passed on; field_5812
		// is returned whatever the procedure does.
		GUIUmgedrehtOpenProcedure.execute(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), entity);
		return class_1269.field_5812;
	}
}
