/*
 * A waterlogged pole block with four horizontal facings whose outline stays within its own block
 * space. Placement derives the facing from the player's look and reads the fluid already present
 * to decide waterlogging. Rotation and mirroring only move the facing, and while water is held,
 * every neighbour update schedules a water tick. After the base class has handled the block being
 * added, control passes to a separate procedure with the block's integer coordinates.
 */
package de.zaltatia.sarosroadblocksmod.block;

import de.zaltatia.sarosroadblocksmod.procedures.StreetLightPoleBlockAddedProcedure;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2498;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

public class StreetLightPoleBlock extends class_2248 implements class_3737 {
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public StreetLightPoleBlock(class_5321<class_2248> blockKey) {
        super(class_4970.class_2251.method_9637().method_63500(blockKey).method_9626(class_2498.field_11533).method_9629(3f, 6f).method_29292().method_22488().method_26236((bs, br, bp) -> false));
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(FACING)) {
            // This is the same horizontal footprint as the lower-reaching pole variant, but y runs
            // from 0 to 16, so the outline never leaves this block.
            case field_11043 -> method_9541(7.01, 0, 14.2, 8.99, 16, 16.03);
            case field_11034 -> method_9541(-0.03, 0, 7.01, 1.8, 16, 8.99);
            case field_11039 -> method_9541(14.2, 0, 7.01, 16.03, 16, 8.99);
            default -> method_9541(7.01, 0, -0.03, 8.99, 16, 1.8);
        };
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Waterlogging is set only when the fluid already at the placement position is equal to
        // water; any other fluid or air leaves the block dry.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153())
                        .method_11657(WATERLOGGED, context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 direction) {
        // Rotation changes only FACING; WATERLOGGED carries over untouched.
        return state.method_11657(FACING, direction.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged pole reports a non-falling still water state, so water shows and behaves
        // inside the block. Otherwise the superclass's fluid state is used.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 directionToNeighbour, class_2338 neighbourPos, class_2680 neighbourState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        // The block never changes its own state in response to neighbours; only the fluid tick is
        // scheduled.
        return state;
    }

    @Override
    public void method_9615(class_2680 blockstate, class_1937 world, class_2338 pos, class_2680 oldState, boolean moving) {
        // Super runs first so the base handling of the added block is complete before the
        // procedure runs. The procedure receives the position as three separate integer
        // coordinates instead of the position object.
        super.method_9615(blockstate, world, pos, oldState, moving);
        StreetLightPoleBlockAddedProcedure.execute(world, pos.method_10263(), pos.method_10264(), pos.method_10260());
    }
}
