/*
 * Builds a block made of a centre post joined to a single rail plate, with state for FACING,
 * WATERLOGGED and OFFSET_PX, a downward shift in pixels. When the block is placed, and whenever
 * the neighbour on the field_11033 side changes, computeOffsetPx reads the block at
 * pos.method_10074(). It turns an AsphaltBlock or SidewalkBlock variant, or a class_2482 type,
 * into a height h and stores 16 - h, clamped to 0..14. method_9530 picks the plate position for
 * FACING, unions it with the post and moves the result down by OFFSET_PX/16 of a block. Rotation
 * and mirroring only change FACING.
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

public class CrashBarrierPoleBlock extends class_2248 implements class_3737 {
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * Declared with bounds 0 and 14, so every value written to it must stay in that range;
     * computeOffsetPx enforces this before it is stored.
     */
    public static final class_2758 OFFSET_PX = class_2758.method_11867("offset_px", 0, 14); // pixels

    public CrashBarrierPoleBlock(class_5321<class_2248> key) {
        super(class_4970.class_2251.method_9637().method_63500(key)
                .method_9626(class_2498.field_11533)
                .method_9629(3.0f, 6.0f)
                .method_29292()
                .method_22488()
                .method_26236((state, world, pos) -> false));
        // The defaults are field_11043, dry and unshifted; the values chosen at placement replace
        // them.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(WATERLOGGED, false)
                .method_11657(OFFSET_PX, 0));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Rail plate combined with the centre post
        class_265 plate;
        // The plate is 3 pixels thick and 6 high (y 7 to 13), and it spans the full 16 along the
        // rail's direction. FACING decides which side of the 7..9 post it sits on, for example z
        // 5..8 for field_11043 and z 8..11 in the default case.
        class_265 outline;
        switch (state.method_11654(FACING)) {
            case field_11043 -> {
                plate = method_9541(0, 7, 5, 16, 13, 8);
                outline = class_259.method_1084(plate, method_9541(7, 0, 7, 9, 16, 9));
            }
            case field_11034 -> {
                plate = method_9541(8, 7, 0, 11, 13, 16);
                outline = class_259.method_1084(plate, method_9541(7, 0, 7, 9, 16, 9));
            }
            case field_11039 -> {
                plate = method_9541(5, 7, 0, 8, 13, 16);
                outline = class_259.method_1084(plate, method_9541(7, 0, 7, 9, 16, 9));
            }
            // The default branch covers every FACING value not matched above, not just one
            // direction.
            default -> {
                plate = method_9541(0, 7, 8, 16, 13, 11);
                outline = class_259.method_1084(plate, method_9541(7, 0, 7, 9, 16, 9));
            }
        }
        int off = state.method_11654(OFFSET_PX);
        // The union is translated down by off/16; OFFSET_PX 8 lowers the whole outline by half a
        // block.
        return outline.method_1096(0.0, -off / 16.0, 0.0);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED, OFFSET_PX);
    }

    /**
     * FACING becomes the opposite of method_8042 from the placement context. WATERLOGGED is set
     * only if field_15910 already occupies the position. OFFSET_PX is measured from the block
     * below.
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
        // Mirroring turns the block with the rotation that the mirror derives from the current
        // FACING, which reaches this class's method_9598.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // When WATERLOGGED is set the state reports still water from field_15910, so the block
        // behaves as holding water.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    /**
     * A waterlogged block schedules a water tick on every neighbour update. The offset is
     * recalculated only when the update comes from field_11033, the same side method_9605 reads,
     * so changing the surface below re-seats the block.
     */
    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        if (direction == class_2350.field_11033) {
            int newOff = computeOffsetPx((class_1936) world, pos.method_10074());
            // Returning a new state only when the value differs leaves other updates with the same
            // state object.
            if (state.method_11654(OFFSET_PX) != newOff) {
                return state.method_11657(OFFSET_PX, newOff);
            }
        }
        return state;
    }

    /**
     * The checks run in order AsphaltBlock, SidewalkBlock, class_2482; the first match sets h, and
     * no match leaves 16.
     */
    private int computeOffsetPx(class_1936 world, class_2338 belowPos) {
        class_2680 below = world.method_8320(belowPos);
        int h = 16;
        if (below.method_26204() instanceof de.zaltatia.sarosroadblocksmod.block.AsphaltBlock) {
            de.zaltatia.sarosroadblocksmod.block.AsphaltBlock.Variant v = below.method_11654(de.zaltatia.sarosroadblocksmod.block.AsphaltBlock.VARIANT);
            h = heightFromVariant(v);
        } else if (below.method_26204() instanceof de.zaltatia.sarosroadblocksmod.block.SidewalkBlock) {
            de.zaltatia.sarosroadblocksmod.block.SidewalkBlock.Variant v = below.method_11654(de.zaltatia.sarosroadblocksmod.block.SidewalkBlock.VARIANT);
            h = heightFromVariant(v);
        } else if (below.method_26204() instanceof class_2482) {
            class_2771 type = below.method_11654(class_2482.field_11501);
            // field_12681 counts as 8 pixels high and any other field_11501 value as 16. For
            // example, field_12681 gives off = 16 - 8 = 8.
            if (type == class_2771.field_12681) {
                h = 8;
            } else {
                h = 16;
            }
        }
        int off = 16 - h;
        // A height of 16 or more gives 0, and a height of 1 would give 15, which the next line
        // lowers to 14, the highest OFFSET_PX value.
        if (off < 0) off = 0;
        if (off > 14) off = 14;
        return off;
    }

    /**
     * Variants ONE to FIFTEEN map linearly to heights 15 down to 1; for example, variant SIX gives
     * h 10 and offset 6.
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
            default -> 16;
        };
    }

    /**
     * This uses the same height table as the AsphaltBlock overload, including 16 for unnamed
     * variants.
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
