/*
 * Builds a block shaped as a centre post with two rail boxes meeting at a corner, whose state
 * holds a FACING direction, a WATERLOGGED flag and OFFSET_PX, a downward shift in pixels.
 * Placement and each neighbour update from field_11033 call computeOffsetPx on the block at
 * pos.method_10074(). That method turns an AsphaltBlock or SidewalkBlock variant, or a class_2482
 * type, into a surface height and stores 16 minus that height. method_9530 then lowers the boxes
 * chosen for FACING by that many sixteenths of a block, so the post meets a surface lower than a
 * full block.
 */
package de.zaltatia.sarosroadblocksmod.block;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_2771;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

public class CrashBarrierCornerBlock extends class_2248 implements class_3737 {
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * The range 0 to 14 is the only set of values this property accepts, which is why
     * computeOffsetPx clamps its result into it.
     */
    public static final class_2758 OFFSET_PX = class_2758.method_11867("offset_px", 0, 14); // pixels

    public CrashBarrierCornerBlock(class_5321<class_2248> key) {
        super(class_4970.class_2251.method_9637().method_63500(key)
                .method_9626(class_2498.field_11533)
                .method_9629(3.0f, 6.0f)
                .method_29292()
                .method_22488()
                .method_26236((state, world, pos) -> false));
        // The default state faces field_11043, starts dry and has no shift; method_9605 overwrites
        // all three when the block is placed.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(WATERLOGGED, false)
                .method_11657(OFFSET_PX, 0));
    }

    /**
     * Each FACING case joins the full-height 2x2 post at 7..9 with two rail boxes spanning y 7.075
     * to 12.975, in sixteenths of a block. The rails are turned to run toward the sides given by
     * that facing.
     */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_265 base;
        switch (state.method_11654(FACING)) {
            case field_11043 -> base = class_259.method_17786(
                    method_9541(7, 0, 7, 9, 16, 9),
                    method_9541(5.5, 7.075, 5.5, 16, 12.975, 7),
                    method_9541(5.3, 7.075, 5.5, 16, 12.975, 16));
            case field_11034 -> base = class_259.method_17786(
                    method_9541(7, 0, 7, 9, 16, 9),
                    method_9541(9, 7.075, 5.5, 10.5, 12.975, 16),
                    method_9541(0, 7.075, 5.3, 10.5, 12.975, 16));
            case field_11039 -> base = class_259.method_17786(
                    method_9541(7, 0, 7, 9, 16, 9),
                    method_9541(5.5, 7.075, 0, 7, 12.975, 10.5),
                    method_9541(5.5, 7.075, 0, 16, 12.975, 10.7));
            // Any FACING value other than the three named ones falls into this case, so it also
            // serves as the fallback layout.
            default -> base = class_259.method_17786(
                    method_9541(7, 0, 7, 9, 16, 9),
                    method_9541(0, 7.075, 9, 10.5, 12.975, 10.5),
                    method_9541(0, 7.075, 0, 10.7, 12.975, 10.5));
        }
        int off = state.method_11654(OFFSET_PX);
        // The shift is -off/16 blocks on y only. For example, OFFSET_PX 5 moves the shape down
        // 0.3125, so the post spans -5/16 to 11/16 instead of 0 to 1.
        return base.method_1096(0.0, -off / 16.0, 0.0);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED, OFFSET_PX);
    }

    /**
     * The FACING stored is the opposite of the context's method_8042 direction. WATERLOGGED is
     * true only when the fluid already at the target position is field_15910. The offset comes
     * from the block directly beneath.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        boolean water = ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910;
        int offset = computeOffsetPx(ctx.method_8045(), ctx.method_8037().method_10074());
        return this.method_9564()
                .method_11657(FACING, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, water)
                .method_11657(OFFSET_PX, offset);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged state reports a field_15910 fluid state from method_15729(false);
        // otherwise the superclass decides the fluid.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    /**
     * When waterlogged, this schedules a fluid tick so the water keeps flowing. Only an update
     * coming from field_11033 recomputes the offset, and the state object is returned unchanged
     * when the value already matches.
     */
    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        if (direction == class_2350.field_11033) {
            // The world is cast to class_1936 because computeOffsetPx takes that type while this
            // method receives a class_4538.
            int newOff = computeOffsetPx((class_1936) world, pos.method_10074());
            if (state.method_11654(OFFSET_PX) != newOff) {
                return state.method_11657(OFFSET_PX, newOff);
            }
        }
        return state;
    }

    /**
     * Any block other than AsphaltBlock, SidewalkBlock or class_2482 keeps h at 16 and yields
     * offset 0.
     */
    private int computeOffsetPx(class_1936 world, class_2338 belowPos) {
        class_2680 below = world.method_8320(belowPos);
        int h = 16;
        if (below.method_26204() instanceof de.zaltatia.sarosroadblocksmod.block.AsphaltBlock) {
            h = heightFromVariant(below.method_11654(de.zaltatia.sarosroadblocksmod.block.AsphaltBlock.VARIANT));
        } else if (below.method_26204() instanceof de.zaltatia.sarosroadblocksmod.block.SidewalkBlock) {
            h = heightFromVariant(below.method_11654(de.zaltatia.sarosroadblocksmod.block.SidewalkBlock.VARIANT));
        } else if (below.method_26204() instanceof class_2482) {
            class_2771 type = below.method_11654(class_2482.field_11501);
            // A class_2482 whose field_11501 is field_12681 counts as 8 high, giving offset 8; any
            // other type counts as 16.
            h = (type == class_2771.field_12681) ? 8 : 16;
        }
        int off = 16 - h;
        // The clamp keeps the value inside OFFSET_PX's range. For example, variant FIFTEEN gives h
        // 1 and 16 - 1 = 15, which is cut to 14; h 16 gives 0.
        return Math.max(0, Math.min(14, off));
    }

    /**
     * Variant ONE through FIFTEEN map to heights 15 down to 1, so each step lowers the surface by
     * one pixel.
     */
    private int heightFromVariant(de.zaltatia.sarosroadblocksmod.block.AsphaltBlock.Variant v) {
        return switch (v) {
            case ONE -> 15;
            case TWO -> 14;
            case THREE -> 13;
            case FOUR -> 12;
            case FIVE -> 11;
            case SIX -> 10;
            case SEVEN -> 9;
            case EIGHT -> 8;
            case NINE -> 7;
            case TEN -> 6;
            case ELEVEN -> 5;
            case TWELVE -> 4;
            case THIRTEEN -> 3;
            case FOURTEEN -> 2;
            case FIFTEEN -> 1;
            // Any variant not named above counts as a full 16-pixel surface.
            default -> 16;
        };
    }

    /**
     * This mirrors the AsphaltBlock overload value for value, so both surfaces lower the block by
     * the same amount per variant.
     */
    private int heightFromVariant(de.zaltatia.sarosroadblocksmod.block.SidewalkBlock.Variant v) {
        return switch (v) {
            case ONE -> 15;
            case TWO -> 14;
            case THREE -> 13;
            case FOUR -> 12;
            case FIVE -> 11;
            case SIX -> 10;
            case SEVEN -> 9;
            case EIGHT -> 8;
            case NINE -> 7;
            case TEN -> 6;
            case ELEVEN -> 5;
            case TWELVE -> 4;
            case THIRTEEN -> 3;
            case FOURTEEN -> 2;
            case FIFTEEN -> 1;
            default -> 16;
        };
    }
}
