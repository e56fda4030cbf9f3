/*
 * Defines a waterloggable barrier whose thin box shape depends on FACING and is pushed down by
 * OFFSET_PX pixels, so it can rest on a lowered block below. The offset comes from
 * computeOffsetPx, which reads the block below. It is set at placement and refreshed in
 * method_9559 whenever an update arrives from class_2350.field_11033. Asphalt and sidewalk height
 * variants, slabs and all other blocks each map to a height, and the offset is 16 minus that
 * height, clamped to the property's 0 to 14 range.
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

public class CrashBarrierBlock extends class_2248 implements class_3737 {
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * Number of pixels to sink the shape. The 0 to 14 range matches the clamp in computeOffsetPx.
     */
    public static final class_2758 OFFSET_PX = class_2758.method_11867("offset_px", 0, 14);

    public CrashBarrierBlock(class_5321<class_2248> registryKey) {
        super(class_4970.class_2251.method_9637()
                .method_63500(registryKey)
                .method_9626(class_2498.field_11533)
                .method_9629(3f, 6f)
                .method_29292()
                .method_22488()
                .method_26236((state, world, pos) -> false));
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(WATERLOGGED, false)
                .method_11657(OFFSET_PX, 0));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Each box is 6 pixels tall, from y 7 to 13. Any facing other than the three named cases,
        // including a vertical one, falls to the last box.
        class_265 base = switch (state.method_11654(FACING)) {
            case field_11043 -> class_2248.method_9541(0, 7, 5, 16, 13, 8);
            case field_11034 -> class_2248.method_9541(8, 7, 0, 11, 13, 16);
            case field_11039 -> class_2248.method_9541(5, 7, 0, 8, 13, 16);
            default -> class_2248.method_9541(0, 7, 8, 16, 13, 11);
        };
        // Sink the shape by the pixel offset so it follows lowered ground below
        int off = state.method_11654(OFFSET_PX);
        // The int is negated first, then divided by 16.0 to get blocks. Offset 4 moves the box
        // down by 0.25, and offset 14 moves it to y -7 to -1 pixels, wholly inside the space of
        // the block below.
        return base.method_1096(0, -off / 16.0, 0);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED, OFFSET_PX);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // WATERLOGGED starts true only when the fluid already at the placement position is
        // class_3612.field_15910.
        boolean water = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
        // The offset is fixed from the block below at placement, so the barrier is already sunk
        // when it appears on a lowered road.
        int offset = computeOffsetPx(context.method_8045(), context.method_8037().method_10074());
        return this.method_9564()
                .method_11657(FACING, context.method_8042().method_10153())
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
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 stateIn, class_4538 level, class_10225 tickView, class_2338 currentPos, class_2350 directionToNeighbour, class_2338 facingPos, class_2680 facingState, class_5819 randomTick) {
        if (stateIn.method_11654(WATERLOGGED)) {
            // A waterlogged barrier schedules a fluid tick on every neighbour update, using the
            // delay that field_15910 gives for this level.
            tickView.method_64312(currentPos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }
        // Only updates from field_11033 can change the offset; other directions return the state
        // unchanged. The state is rebuilt only when the new offset differs.
        if (directionToNeighbour == class_2350.field_11033) {
            // The cast assumes the level passed in is also a class_1936.
            int newOff = computeOffsetPx((class_1936) level, currentPos.method_10074());
            if (stateIn.method_11654(OFFSET_PX) != newOff) {
                return stateIn.method_11657(OFFSET_PX, newOff);
            }
        }
        return stateIn;
    }

    // How many pixels (0-14) the block below is lower than a full block
    private int computeOffsetPx(class_1936 world, class_2338 belowPos) {
        class_2680 below = world.method_8320(belowPos);
        // Any block that is not asphalt, sidewalk or a slab counts as full height, which gives
        // offset 0.
        int h = 16;
        if (below.method_26204() instanceof AsphaltBlock) {
            AsphaltBlock.Variant v = below.method_11654(AsphaltBlock.VARIANT);
            h = heightFromVariant(v);
        } else if (below.method_26204() instanceof SidewalkBlock) {
            SidewalkBlock.Variant v = below.method_11654(SidewalkBlock.VARIANT);
            h = heightFromVariant(v);
        } else if (below.method_26204() instanceof class_2482) {
            class_2771 slabType = below.method_11654(class_2482.field_11501);
            // A slab of type class_2771.field_12681 counts as height 8. Every other slab type
            // counts as a full 16.
            if (slabType == class_2771.field_12681) {
                h = 8;
            } else {
                h = 16;
            }
        }
        // Example: sidewalk SIX gives height 10 and offset 6. Asphalt FIFTEEN gives height 1 and
        // offset 15, which is clamped to 14 so it fits OFFSET_PX.
        int off = 16 - h;
        if (off < 0) off = 0;
        if (off > 14) off = 14;
        return off;
    }

    /**
     * This switch covers all sixteen asphalt variants with no default. A new constant in
     * AsphaltBlock.Variant stops it compiling until a case is added.
     */
    private int heightFromVariant(AsphaltBlock.Variant v) {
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
            case DEFAULT -> 16;
        };
    }

    /**
     * ONE to FIFTEEN map to 15 down to 1 pixels. Any other constant falls to default and counts as
     * full height 16.
     */
    private int heightFromVariant(SidewalkBlock.Variant v) {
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
