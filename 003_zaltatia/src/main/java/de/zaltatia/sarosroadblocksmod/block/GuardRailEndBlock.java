/*
 * Defines the other guard-rail end block, with the same properties, placement, rotation, water
 * handling and height logic as GuardRailEnd2Block. For each facing its bar sits on the opposite
 * side of the post, and it has no break-speed override. On placement and on each update from
 * below, computeOffsetPx reads the block underneath and stores 16 minus that block's surface
 * height in OFFSET_PX. method_9530 then lowers the faced shape by that many pixels.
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

// Guardrails mit variablem Block unter dem Blockmodel
public class GuardRailEndBlock extends class_2248 implements class_3737 {
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /** 0..14 px (1 px = 1/16 block), steuert die sichtbare Gesamthöhe */
    public static final class_2758 OFFSET_PX = class_2758.method_11867("offset_px", 0, 14);

    /**
     * The settings give strength 3.0 and 6.0 and require a tool. They also mark the block
     * non-opaque and pass method_26236 a predicate that is false for every position.
     */
    public GuardRailEndBlock(class_5321<class_2248> key) {
        super(
                class_4970.class_2251.method_9637()
                        .method_63500(key)
                        .method_9626(class_2498.field_11533)
                        .method_9629(3.0f, 6.0f)
                        .method_29292()
                        .method_22488()
                        .method_26236((state, world, pos) -> false)
        );

        this.method_9590(
                this.field_10647.method_11664()
                        .method_11657(FACING, class_2350.field_11043)
                        .method_11657(WATERLOGGED, false)
                        .method_11657(OFFSET_PX, 0)
        );
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(FACING);

        // The post 7,0,7 to 9,16,9 is shared by all facings. The bar from y 7 to 13 reaches from
        // the post to one edge, e.g. x 7 to 16 for field_11043, where GuardRailEnd2Block uses x 0
        // to 9.
        class_265 baseShape = switch (facing) {
            case field_11043 -> class_259.method_1084(
                    class_2248.method_9541(7, 7, 5, 16, 13, 8),
                    class_2248.method_9541(7, 0, 7, 9, 16, 9)
            );

            case field_11034 -> class_259.method_1084(
                    class_2248.method_9541(8, 7, 7, 11, 13, 16),
                    class_2248.method_9541(7, 0, 7, 9, 16, 9)
            );

            case field_11039 -> class_259.method_1084(
                    class_2248.method_9541(5, 7, 0, 8, 13, 9),
                    class_2248.method_9541(7, 0, 7, 9, 16, 9)
            );

            default -> class_259.method_1084(
                    class_2248.method_9541(0, 7, 8, 9, 13, 11),
                    class_2248.method_9541(7, 0, 7, 9, 16, 9)
            );
        };


        // Dividing by 16.0 turns pixels into blocks. OFFSET_PX 4 moves the shape down 0.25, so its
        // bottom meets the top of a 12-pixel-high block below.
        return baseShape.method_1096(0, -((double) state.method_11654(OFFSET_PX) / 16.0), 0);
    }



    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED, OFFSET_PX);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Checks the fluid at the placement position itself, not the block below, so placing the
        // rail into water makes it waterlogged.
        boolean waterlogged = ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910;

        int offset = this.computeOffsetPx(ctx.method_8045(), ctx.method_8037().method_10074());

        return this.method_9564()
                .method_11657(FACING, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, waterlogged)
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
        // A waterlogged state reports the water fluid's state built with false; a dry state falls
        // back to the inherited fluid state.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {

        if (state.method_11654(WATERLOGGED)) {
            // The water tick is scheduled on every neighbor update while waterlogged, with the
            // water's own tick rate for this world as the delay.
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }


        if (direction == class_2350.field_11033) {
            int newOffset = computeOffsetPx((class_1936) world, pos.method_10074());
            // The new value is compared with the stored one, so the state is replaced only when
            // the height below actually changed.
            if (state.method_11654(OFFSET_PX) != newOffset) {
                return state.method_11657(OFFSET_PX, newOffset);
            }
        }

        return state;
    }

    /**
     * Liest den Block direkt unter dem Rail, leitet die Ziel-Höhe ab und liefert den
     * Offset in Pixeln.
     */
    private int computeOffsetPx(class_1936 world, class_2338 belowPos) {
        class_2680 below = world.method_8320(belowPos);

        int height = 16;
        if (below.method_26204() instanceof AsphaltBlock) {

            height = this.heightFromVariant(below.method_11654(AsphaltBlock.VARIANT));
        } else if (below.method_26204() instanceof SidewalkBlock) {

            height = this.heightFromVariant(below.method_11654(SidewalkBlock.VARIANT));
        } else if (below.method_26204() instanceof class_2482) {
            class_2771 slabType = below.method_11654(class_2482.field_11501);
            // A bottom slab gives height 8 and offset 8; the other slab types count as full height
            // 16.
            height = slabType == class_2771.field_12681 ? 8 : 16;
        }

        int off = 16 - height;
        // Heights never exceed 16, so the offset is never negative, but heights below 2 would give
        // 15 or more. The min keeps the value within 0..14, e.g. height 1 becomes 14.
        return Math.max(0, Math.min(14, off));
    }
    /**
     * Each step from ONE to FIFTEEN lowers the surface by one pixel, from 15 down to 1. Any
     * constant the switch does not list counts as full height 16.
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
            default -> 16;
        };
    }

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
