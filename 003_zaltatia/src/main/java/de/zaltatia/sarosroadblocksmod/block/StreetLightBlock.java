/*
 * Defines a light block that gives off level 15 light in every state, faces toward the player who
 * places it, and can hold water. Its outline is a short pole against one edge of the cell plus a
 * higher arm that reaches past the opposite edge, both chosen by FACING. Rotation and mirroring
 * rewrite FACING. The waterlogged flag drives both the reported fluid state and the water ticks
 * scheduled on neighbor updates.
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
import net.minecraft.class_259;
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

public class StreetLightBlock extends class_2248 implements class_3737 {
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * The lambda passed to method_9631 returns 15 whatever the state, so a rotated or waterlogged
     * lamp glows at the same level.
     */
    public StreetLightBlock(class_5321<class_2248> key) {
        super(
                class_4970.class_2251.method_9637()
                        .method_63500(key)
                        .method_9626(class_2498.field_11533)
                        .method_9629(3.0f, 6.0f)
                        .method_29292()
                        .method_9631(state -> 15)
                        .method_22488()
                        .method_26236((state, world, pos) -> false)
        );
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(FACING);
        // For field_11043 the pole spans z 14.2 to 16.05 at the south edge and y 0 to 9. The arm
        // spans y 10.25 to 12 and z -1.25 to 9.25, sticking 1.25 pixels out past the north edge.
        // The other cases turn these numbers to their facing.
        return switch (facing) {
            case field_11043 -> class_259.method_1084(
                    class_2248.method_9541(7, 0, 14.2, 9, 9, 16.05),
                    class_2248.method_9541(6.5, 10.25, -1.25, 9.5, 12, 9.25)
            );
            case field_11034 -> class_259.method_1084(
                    class_2248.method_9541(-0.05, 0, 7, 1.8, 9, 9),
                    class_2248.method_9541(6.75, 10.25, 6.5, 17.25, 12, 9.5)
            );
            case field_11039 -> class_259.method_1084(
                    class_2248.method_9541(14.2, 0, 7, 16.05, 9, 9),
                    class_2248.method_9541(-1.25, 10.25, 6.5, 9.25, 12, 9.5)
            );
            default -> class_259.method_1084(
                    class_2248.method_9541(7, 0, -0.05, 9, 9, 1.8),
                    class_2248.method_9541(6.5, 10.25, 6.75, 9.5, 12, 17.25)
            );
        };
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The block is waterlogged only when the fluid at the placement position matches the water
        // constant. The facing is the reverse of the player's horizontal facing.
        boolean waterlogged = ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910;
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153()).method_11657(WATERLOGGED, waterlogged);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror is turned into a rotation of FACING, so a mirrored lamp keeps a horizontal
        // direction.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Unlike the guard-rail ends, this update ignores the block below and never changes the
        // state; it only schedules a water tick while waterlogged.
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return state;
    }
}
