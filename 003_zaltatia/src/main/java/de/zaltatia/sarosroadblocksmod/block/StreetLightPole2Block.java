/*
 * A thin, waterloggable pole block that faces one of the four horizontal directions. Placement
 * sets the facing opposite to where the player is looking and records whether water was already at
 * that position. The outline hugs one edge of the block space and reaches 15 pixels down into the
 * block below. The rotate, mirror, fluid and neighbour-update hooks keep the facing and the water
 * state consistent.
 */
package de.zaltatia.sarosroadblocksmod.block;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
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

public class StreetLightPole2Block extends class_2248 implements class_3737 {
    /**
     * FACING only takes horizontal directions, so the outline switch needs no up or down case.
     */
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public StreetLightPole2Block(class_5321<class_2248> blockKey) {
        // Hardness is 3 and blast resistance is 6, a tool is required, and the block is not
        // opaque. The final predicate answers false for every state and position.
        super(class_4970.class_2251.method_9637().method_63500(blockKey).method_9626(class_2498.field_11533).method_9629(3f, 6f).method_29292().method_22488().method_26236((bs, br, bp) -> false));
        // The default state faces north and is dry; the placement override replaces both values
        // when a player places the block.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(FACING)) {
            // Coordinates are in sixteenths of a block. Facing north puts a post about 1.98 by
            // 1.83 pixels against the south edge (z 14.2 to 16.03). Because y starts at -15, the
            // outline runs almost a full block below this position.
            case field_11043 -> method_9541(7.01, -15, 14.2, 8.99, 16, 16.03);
            case field_11034 -> method_9541(-0.03, -15, 7.01, 1.8, 16, 8.99);
            case field_11039 -> method_9541(14.2, -15, 7.01, 16.03, 16, 8.99);
            default -> method_9541(7.01, -15, -0.03, 8.99, 16, 1.8);
        };
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // The facing is the opposite of the player's horizontal look. A player looking north gets
        // FACING south, which falls into the default case, so the post sits on the north edge of
        // the block, the side farthest from the player.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153())
                        .method_11657(WATERLOGGED, context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 direction) {
        return state.method_11657(FACING, direction.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror is turned into the rotation that maps the current facing, and that rotation
        // is applied to the whole state.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 directionToNeighbour, class_2338 neighbourPos, class_2680 neighbourState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            // While the block is waterlogged, every neighbour change schedules a water tick here
            // so the held water can spread into newly opened space. The state itself is returned
            // unchanged.
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return state;
    }
}
