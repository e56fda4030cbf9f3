/*
 * Defines a directional sign block that can sit in water. Placement turns the block away from the
 * context's facing and records whether the spot already holds class_3612.field_15910. Rotation,
 * mirroring, neighbour updates and the returned fluid state all read these two state properties.
 * The outline box is built from the FACING value, while the collision shape stays empty. Breaking
 * falls back to one blank sign item when nothing else drops, and using the block hands control to
 * Eck3Procedure.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.procedures.Eck3Procedure;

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

public class SchildzugBlock extends class_2248 implements class_3737 {

	/**
	 * Reuses the shared property object from class_2383 rather than creating a new one; the shape
	 * switch below relies on its values including field_11043, field_11034 and field_11039.
	 */
	public static final class_2769<class_2350> FACING = class_2383.field_11177;

	/**
	 * Boolean state flag that drives fluid ticking, the returned fluid state and method_9579.
	 */
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	public SchildzugBlock(class_5321<class_2248> key) {
		// The settings chain passes 1.0F and 10.0F to method_9629 and installs a predicate that
		// answers false for every state and position; the registry key must be applied through
		// method_63500 before the settings reach super.
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533)
				.method_9629(1.0F, 10.0F).method_22488().method_9640().method_26236((bs, br, bp) -> false).method_42327().method_63500(key));
		// The default state needs both properties registered in method_9515, or method_11657
		// cannot set them; method_9605 replaces these defaults on normal placement.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
	}

	@Override
	public class_2680 method_9559(class_2680 blockstate, class_4538 world, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighbourPos,
			class_2680 neighbourState, class_5819 randomSource) {
		// While waterlogged, each neighbour update schedules a tick for class_3612.field_15910 at
		// this position, using that fluid's own delay for the world, before the normal update
		// logic runs.
		if (blockstate.method_11654(WATERLOGGED)) {
			scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
		}
		return super.method_9559(blockstate, world, scheduledTickAccess, pos, direction, neighbourPos, neighbourState, randomSource);
	}

	@Override
	public boolean method_9579(class_2680 blockstate) {
		// Reports true only when the block is not waterlogged.
		return !blockstate.method_11654(WATERLOGGED);
	}

	@Override
	public int method_9505(class_2680 blockstate) {
		// Returns 0 for every state, including both waterlogged values.
		return 0;
	}

	@Override
	public class_265 method_26159(class_2680 blockstate, class_1922 world, class_2338 pos, class_3726 context) {
		// Every state gets the same empty shape, so the detailed boxes from method_9530 never
		// apply here.
		return class_259.method_1073();
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        // Each branch unions an upright post, x and z 7..9 up to 16.175, with a crossbar and thin
        // plate strips on a 0-16 grid, some reaching 18.0 above the block space. For field_11043
        // the strips sit at z 6.95..7.0 against the post's z=7 face; the default branch mirrors
        // them to z 9.0..9.05.
        return switch (state.method_11654(FACING)) {
            case field_11043 ->
                    class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
                        method_9541(6.0, 7.0, 7.0, 10.0, 10.0, 8.0),
                        method_9541(1.0, 0.0, 6.95, 15.0, 6.0, 7.0), method_9541(3.0, 6.0, 6.95, 13.0, 8.0, 7.0),
                        method_9541(4.0, 8.0, 6.95, 12.0, 10.0, 7.0), method_9541(5.0, 10.0, 6.95, 11.0, 12.0, 7.0),
                        method_9541(6.0, 12.0, 6.95, 10.0, 14.0, 7.0), method_9541(6.0, 14.0, 6.95, 10.0, 16.0, 7.0),
                        method_9541(0.0, 1.0, 6.95, 1.0, 6.0, 7.0), method_9541(1.0, 6.0, 6.95, 3.0, 8.0, 7.0),
                        method_9541(13.0, 6.0, 6.95, 15.0, 8.0, 7.0), method_9541(15.0, 1.0, 6.95, 16.0, 6.0, 7.0),
                        method_9541(13.0, 8.0, 6.95, 14.0, 10.0, 7.0), method_9541(12.0, 10.0, 6.95, 13.0, 12.0, 7.0),
                        method_9541(11.0, 12.0, 6.95, 12.0, 14.0, 7.0), method_9541(10.0, 14.0, 6.95, 11.0, 16.0, 7.0),
                        method_9541(6.0, 16.0, 6.95, 10.0, 18.0, 7.0), method_9541(12.0, 8.0, 6.95, 13.0, 10.0, 7.0),
                        method_9541(2.0, 8.0, 6.95, 4.0, 10.0, 7.0), method_9541(3.0, 10.0, 6.95, 5.0, 12.0, 7.0),
                        method_9541(11.0, 10.0, 6.95, 12.0, 12.0, 7.0), method_9541(10.0, 12.0, 6.95, 11.0, 14.0, 7.0),
                        method_9541(4.0, 12.0, 6.95, 6.0, 14.0, 7.0), method_9541(5.0, 14.0, 6.95, 6.0, 16.0, 7.0));
            // Same layout with x and z swapped: strips at x 9.0..9.05 on the post's x=9 side,
            // spread along z from 0 to 16.
            case field_11034 ->
                    class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
                        method_9541(8.0, 7.0, 6.0, 9.0, 10.0, 10.0),
                        method_9541(9.0, 0.0, 1.0, 9.05, 6.0, 15.0), method_9541(9.0, 6.0, 3.0, 9.05, 8.0, 13.0),
                        method_9541(9.0, 8.0, 4.0, 9.05, 10.0, 12.0), method_9541(9.0, 10.0, 5.0, 9.05, 12.0, 11.0),
                        method_9541(9.0, 12.0, 6.0, 9.05, 14.0, 10.0), method_9541(9.0, 14.0, 6.0, 9.05, 16.0, 10.0),
                        method_9541(9.0, 1.0, 0.0, 9.05, 6.0, 1.0), method_9541(9.0, 6.0, 1.0, 9.05, 8.0, 3.0),
                        method_9541(9.0, 6.0, 13.0, 9.05, 8.0, 15.0), method_9541(9.0, 1.0, 15.0, 9.05, 6.0, 16.0),
                        method_9541(9.0, 8.0, 13.0, 9.05, 10.0, 14.0), method_9541(9.0, 10.0, 12.0, 9.05, 12.0, 13.0),
                        method_9541(9.0, 12.0, 11.0, 9.05, 14.0, 12.0), method_9541(9.0, 14.0, 10.0, 9.05, 16.0, 11.0),
                        method_9541(9.0, 16.0, 6.0, 9.05, 18.0, 10.0), method_9541(9.0, 8.0, 12.0, 9.05, 10.0, 13.0),
                        method_9541(9.0, 8.0, 2.0, 9.05, 10.0, 4.0), method_9541(9.0, 10.0, 3.0, 9.05, 12.0, 5.0),
                        method_9541(9.0, 10.0, 11.0, 9.05, 12.0, 12.0), method_9541(9.0, 12.0, 10.0, 9.05, 14.0, 11.0),
                        method_9541(9.0, 12.0, 4.0, 9.05, 14.0, 6.0), method_9541(9.0, 14.0, 5.0, 9.05, 16.0, 6.0));
            // Mirror of the field_11034 branch; the strips sit at x 6.95..7.0 against the post's
            // x=7 face.
            case field_11039 ->
                    class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
                        method_9541(7.0, 7.0, 6.0, 8.0, 10.0, 10.0),
                        method_9541(6.95, 0.0, 1.0, 7.0, 6.0, 15.0), method_9541(6.95, 6.0, 3.0, 7.0, 8.0, 13.0),
                        method_9541(6.95, 8.0, 4.0, 7.0, 10.0, 12.0), method_9541(6.95, 10.0, 5.0, 7.0, 12.0, 11.0),
                        method_9541(6.95, 12.0, 6.0, 7.0, 14.0, 10.0), method_9541(6.95, 14.0, 6.0, 7.0, 16.0, 10.0),
                        method_9541(6.95, 1.0, 15.0, 7.0, 6.0, 16.0), method_9541(6.95, 6.0, 13.0, 7.0, 8.0, 15.0),
                        method_9541(6.95, 6.0, 1.0, 7.0, 8.0, 3.0), method_9541(6.95, 1.0, 0.0, 7.0, 6.0, 1.0),
                        method_9541(6.95, 8.0, 2.0, 7.0, 10.0, 3.0), method_9541(6.95, 10.0, 3.0, 7.0, 12.0, 4.0),
                        method_9541(6.95, 12.0, 4.0, 7.0, 14.0, 5.0), method_9541(6.95, 14.0, 5.0, 7.0, 16.0, 6.0),
                        method_9541(6.95, 16.0, 6.0, 7.0, 18.0, 10.0), method_9541(6.95, 8.0, 3.0, 7.0, 10.0, 4.0),
                        method_9541(6.95, 8.0, 12.0, 7.0, 10.0, 14.0), method_9541(6.95, 10.0, 11.0, 7.0, 12.0, 13.0),
                        method_9541(6.95, 10.0, 4.0, 7.0, 12.0, 5.0), method_9541(6.95, 12.0, 5.0, 7.0, 14.0, 6.0),
                        method_9541(6.95, 12.0, 10.0, 7.0, 14.0, 12.0), method_9541(6.95, 14.0, 10.0, 7.0, 16.0, 11.0));
            // Catches field_11035 and any other FACING value.
            default ->
                    class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
                        method_9541(6.0, 7.0, 8.0, 10.0, 10.0, 9.0),
                        method_9541(1.0, 0.0, 9.0, 15.0, 6.0, 9.05), method_9541(3.0, 6.0, 9.0, 13.0, 8.0, 9.05),
                        method_9541(4.0, 8.0, 9.0, 12.0, 10.0, 9.05), method_9541(5.0, 10.0, 9.0, 11.0, 12.0, 9.05),
                        method_9541(6.0, 12.0, 9.0, 10.0, 14.0, 9.05), method_9541(6.0, 14.0, 9.0, 10.0, 16.0, 9.05),
                        method_9541(15.0, 1.0, 9.0, 16.0, 6.0, 9.05), method_9541(13.0, 6.0, 9.0, 15.0, 8.0, 9.05),
                        method_9541(1.0, 6.0, 9.0, 3.0, 8.0, 9.05), method_9541(0.0, 1.0, 9.0, 1.0, 6.0, 9.05),
                        method_9541(2.0, 8.0, 9.0, 3.0, 10.0, 9.05), method_9541(3.0, 10.0, 9.0, 4.0, 12.0, 9.05),
                        method_9541(4.0, 12.0, 9.0, 5.0, 14.0, 9.05), method_9541(5.0, 14.0, 9.0, 6.0, 16.0, 9.05),
                        method_9541(6.0, 16.0, 9.0, 10.0, 18.0, 9.05), method_9541(3.0, 8.0, 9.0, 4.0, 10.0, 9.05),
                        method_9541(12.0, 8.0, 9.0, 14.0, 10.0, 9.05), method_9541(11.0, 10.0, 9.0, 13.0, 12.0, 9.05),
                        method_9541(4.0, 10.0, 9.0, 5.0, 12.0, 9.05), method_9541(5.0, 12.0, 9.0, 6.0, 14.0, 9.05),
                        method_9541(10.0, 12.0, 9.0, 12.0, 14.0, 9.05), method_9541(10.0, 14.0, 9.0, 11.0, 16.0, 9.05));
        };
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// Both properties must be added here; every method_11657 and method_11654 call on FACING
		// or WATERLOGGED depends on it.
		builder.method_11667(FACING, WATERLOGGED);
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		// True only when the fluid type already at the placement position equals
		// class_3612.field_15910.
		boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
		// Stores the opposite of the context's direction: if method_8042 returns field_11043,
		// FACING becomes field_11043's opposite.
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
	}

	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		// Changes only FACING, mapping it through the rotation, so WATERLOGGED is preserved.
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		// Turns the mirror into a rotation for the current FACING, then applies it through
		// method_26186.
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}

	@Override
	public class_3610 method_9545(class_2680 state) {
		// A waterlogged block yields the still form of class_3612.field_15910, via
		// method_15729(false); otherwise the parent's fluid state.
		return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

    /**
     *
     * Updates the drops to restore the blank sign if there are no drops.
     *
     * @return Blank Sign when no drops available
     */
    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        // The parent result comes from the loot table that the builder resolves for this state.
        List<class_1799> dropsOriginal = super.method_9560(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // The fallback list is fixed-size and holds one stack of count one.
        return Collections.singletonList(new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK));
    }

	@Override
	public class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity, class_3965 hit) {
		// The position is unpacked into separate ints because Eck3Procedure.execute takes x, y and
		// z individually.
		int x = pos.method_10263();
		int y = pos.method_10264();
		int z = pos.method_10260();
		double hitX = hit.method_17784().field_1352;
		double hitY = hit.method_17784().field_1351;
		double hitZ = hit.method_17784().field_1350;
		class_2350 direction = hit.method_17780();


		// The procedure receives the world, position and interacting player, but neither the held
		// item nor the hit data.
		Eck3Procedure.execute(world, x, y, z, entity);
        // Reports class_1269.field_5812 whatever the procedure did.
        return class_1269.field_5812;
    }
}
