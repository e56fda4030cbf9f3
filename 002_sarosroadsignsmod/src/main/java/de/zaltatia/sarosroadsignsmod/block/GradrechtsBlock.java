/*
 * Defines a road-sign block that matches GradlinksBlock override for override: horizontal facing,
 * waterlogging, the same post-and-plate outline and the same menu on use. Placement sets FACING
 * opposite the player and WATERLOGGED from the fluid already present. The outline switch, rotation
 * and mirroring all follow FACING, and WATERLOGGED drives the fluid state, sky light and water
 * ticks. An empty loot result is replaced by one blank sign item.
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

public class GradrechtsBlock extends class_2248 implements class_3737 {

	/**
	 * Horizontal facing that selects the outline branch and is turned by rotate and mirror.
	 */
	public static final class_2769<class_2350> FACING = class_2383.field_11177;
	/**
	 * When set, the block holds still water and keeps scheduling water ticks as neighbors change.
	 */
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	/**
	 * Same settings as the sibling sign: hardness 1.0, resistance 10.0, and a solid-block
	 * predicate that is false for every state. The default state is north-facing and dry.
	 */
	public GradrechtsBlock(class_5321<class_2248> key) {
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1.0F, 10.0F).method_22488().method_9640()
				.method_26236((bs, br, bp) -> false).method_42327().method_63500(key));
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
	}

	/**
	 * True only for a dry sign, so sky light passes a dry sign but not a waterlogged one.
	 */
	@Override
	public boolean method_9579(class_2680 state) {
		return !(state.method_11654(WATERLOGGED));
	}

	/**
	 * Opacity of zero, so the sign does not dim light.
	 */
	@Override
	public int method_9505(class_2680 state) {
		return 0;
	}

	/**
	 * No camera collision, so the view is never pushed out by the sign.
	 */
	@Override
	public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return class_259.method_1073();
	}

	/**
	 * Outline in sixteenths of a block: a 2x2 post centred on the block that reaches 16.175, a
	 * bracket, and a 0.175-thick plate. The plate is stepped from 6 wide over the full height to
	 * 16 wide between y 5 and 11. Each branch only moves the plate and bracket to a different side
	 * of the post.
	 */
	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return switch (state.method_11654(FACING)) {
		// North: the plate lies in z 6.825..7.0, just north of the post.
		case field_11043 -> {
				class_265 shape = method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0);
				class_265[] shapes = {
						method_9541(6.0, 7.0, 7.0, 10.0, 10.0, 8.0),
						method_9541(5.0, 0.0, 6.825, 11.0, 16.0, 7.0),
						method_9541(11.0, 1.0, 6.825, 13.0, 15.0, 7.0),
						method_9541(3.0, 1.0, 6.825, 5.0, 15.0, 7.0),
						method_9541(2.0, 2.0, 6.825, 3.0, 14.0, 7.0),
						method_9541(13.0, 2.0, 6.825, 14.0, 14.0, 7.0),
						method_9541(1.0, 3.0, 6.825, 2.0, 13.0, 7.0),
						method_9541(14.0, 3.0, 6.825, 15.0, 13.0, 7.0),
						method_9541(0.0, 5.0, 6.825, 1.0, 11.0, 7.0),
						method_9541(15.0, 5.0, 6.825, 16.0, 11.0, 7.0)
						};
				yield class_259.method_17786(shape, shapes);
			}
		// East: the plate lies in x 9..9.175, flush with the post's east face.
		case field_11034 -> {
				class_265 shape = method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0);
				class_265[] shapes = {
						method_9541(8.0, 7.0, 6.0, 9.0, 10.0, 10.0),
						method_9541(9.0, 0.0, 5.0, 9.175, 16.0, 11.0),
						method_9541(9.0, 1.0, 11.0, 9.175, 15.0, 13.0),
						method_9541(9.0, 1.0, 3.0, 9.175, 15.0, 5.0),
						method_9541(9.0, 2.0, 2.0, 9.175, 14.0, 3.0),
						method_9541(9.0, 2.0, 13.0, 9.175, 14.0, 14.0),
						method_9541(9.0, 3.0, 1.0, 9.175, 13.0, 2.0),
						method_9541(9.0, 3.0, 14.0, 9.175, 13.0, 15.0),
						method_9541(9.0, 5.0, 0.0, 9.175, 11.0, 1.0),
						method_9541(9.0, 5.0, 15.0, 9.175, 11.0, 16.0)
						};
				yield class_259.method_17786(shape, shapes);
			}
		// West: the plate lies in x 6.825..7.0, flush with the post's west face.
		case field_11039 -> {
				class_265 shape = method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0);
				class_265[] shapes = {
						method_9541(7.0, 7.0, 6.0, 8.0, 10.0, 10.0),
						method_9541(6.825, 0.0, 5.0, 7.0, 16.0, 11.0),
						method_9541(6.825, 1.0, 3.0, 7.0, 15.0, 5.0),
						method_9541(6.825, 1.0, 11.0, 7.0, 15.0, 13.0),
						method_9541(6.825, 2.0, 13.0, 7.0, 14.0, 14.0),
						method_9541(6.825, 2.0, 2.0, 7.0, 14.0, 3.0),
						method_9541(6.825, 3.0, 14.0, 7.0, 13.0, 15.0),
						method_9541(6.825, 3.0, 1.0, 7.0, 13.0, 2.0),
						method_9541(6.825, 5.0, 15.0, 7.0, 11.0, 16.0),
						method_9541(6.825, 5.0, 0.0, 7.0, 11.0, 1.0)
						};
				yield class_259.method_17786(shape, shapes);
			}
		// Catches the remaining facing, south: the plate lies in z 9..9.175.
		default -> {
				class_265 shape = method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0);
				class_265[] shapes = {
						method_9541(6.0, 7.0, 8.0, 10.0, 10.0, 9.0),
						method_9541(5.0, 0.0, 9.0, 11.0, 16.0, 9.175),
						method_9541(3.0, 1.0, 9.0, 5.0, 15.0, 9.175),
						method_9541(11.0, 1.0, 9.0, 13.0, 15.0, 9.175),
						method_9541(13.0, 2.0, 9.0, 14.0, 14.0, 9.175),
						method_9541(2.0, 2.0, 9.0, 3.0, 14.0, 9.175),
						method_9541(14.0, 3.0, 9.0, 15.0, 13.0, 9.175),
						method_9541(1.0, 3.0, 9.0, 2.0, 13.0, 9.175),
						method_9541(15.0, 5.0, 9.0, 16.0, 11.0, 9.175),
						method_9541(0.0, 5.0, 9.0, 1.0, 11.0, 9.175)
						};
				yield class_259.method_17786(shape, shapes);
			}
		};
	}

	/**
	 * Registers both properties so that states can carry them; without this, setting them in the
	 * constructor would not work.
	 */
	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING, WATERLOGGED);
	}

	/**
	 * Faces the sign back toward the player. For example, a player facing east places a
	 * west-facing sign. The sign starts waterlogged only if water is already at the target
	 * position.
	 */
	@Override
	public class_2680 method_9605(class_1750 context) {
		boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
	}

	/**
	 * Only FACING changes under rotation.
	 */
	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	/**
	 * The mirror is turned into an equivalent rotation of the current facing and applied to the
	 * whole state.
	 */
	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}

	/**
	 * A dry state falls back to the parent's fluid; a waterlogged one reports still water.
	 */
	@Override
	public class_3610 method_9545(class_2680 state) {
		return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

	/**
	 * While waterlogged, a neighbor change schedules a water tick at this position with water's
	 * tick delay, so the surrounding water keeps updating.
	 */
	@Override
	public class_2680 method_9559(class_2680 state, class_4538 level, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction,
			class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		if (state.method_11654(WATERLOGGED)) {
			scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
		}
		return super.method_9559(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
	}

	/**
	 * Loot-table drops win when any exist; otherwise a single blank sign item is dropped.
	 */
	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		List<class_1799> dropsOriginal = super.method_9560(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK));
	}

	/**
	 * Opens the sign menu for the using player at the block's integer coordinates and always
	 * reports success.
	 */
	@Override
	public class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity, class_3965 hit) {
		int x = pos.method_10263();
		int y = pos.method_10264();
		int z = pos.method_10260();
		double hitX = hit.method_17784().field_1352;
		double hitY = hit.method_17784().field_1351;
		double hitZ = hit.method_17784().field_1350;
		class_2350 direction = hit.method_17780();

		SchilderMenuProcedure.execute(world, x, y, z, entity);
		return class_1269.field_5812;
	}
}
