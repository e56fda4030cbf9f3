/*
 * Defines a waterloggable barrier block that keeps the same FACING, WATERLOGGED and OFFSET_PX
 * state as CrashBarrierBlock. It computes the offset by the same rules from the block below, both
 * at placement and on updates from class_2350.field_11033. It also has a breaking-speed rule:
 * holding a main-hand item in the tag class_3489.field_42614 multiplies the parent's value by six.
 * Rotation and mirroring remap FACING only.
 */
package de.zaltatia.sarosroadblocksmod.block;

import net.minecraft.class_10225;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_2771;
import net.minecraft.class_3489;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

public class CrashBarrierCorner2Block extends class_2248 implements class_3737 {
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    public static final class_2758 OFFSET_PX = class_2758.method_11867("offset_px", 0, 14);

    public CrashBarrierCorner2Block(class_5321<class_2248> registryKey) {
        super(class_4970.class_2251.method_9637()
                .method_63500(registryKey)
                .method_9626(class_2498.field_11533)
                .method_9629(3f, 6f)
                .method_29292()
                .method_9634()
                .method_22488()
                .method_26236((state, world, pos) -> false));
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(WATERLOGGED, false)
                .method_11657(OFFSET_PX, 0));
    }

    @Override
    public float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
        // Reads the player's item from method_6047; only the tag check below changes the result.
        class_1799 tool = player.method_6047();
        if (tool.method_31573(class_3489.field_42614)) {
            // Example: if the parent returns 0.05 for this state and player, a tagged item gives
            // 0.3.
            return super.method_9594(state, player, world, pos) * 6.0f;
        }
        // Items outside the tag get the parent's value unchanged.
        return super.method_9594(state, player, world, pos);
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
        // The offset is taken from the block below at placement time.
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
            // A waterlogged block schedules a fluid tick on every neighbour update, using
            // field_15910's delay for this level.
            tickView.method_64312(currentPos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }
        // Only updates from field_11033 recompute the offset, and a new state is returned only
        // when the value changes.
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
        // Blocks that are not asphalt, sidewalk or a slab keep height 16, which gives offset 0.
        int h = 16;
        if (below.method_26204() instanceof AsphaltBlock) {
            h = heightFromVariant(below.method_11654(AsphaltBlock.VARIANT));
        } else if (below.method_26204() instanceof SidewalkBlock) {
            h = heightFromVariant(below.method_11654(SidewalkBlock.VARIANT));
        } else if (below.method_26204() instanceof class_2482) {
            class_2771 slabType = below.method_11654(class_2482.field_11501);
            // A slab of type class_2771.field_12681 counts as 8 pixels, giving offset 8. Every
            // other slab type counts as full.
            h = (slabType == class_2771.field_12681) ? 8 : 16;
        }
        int off = 16 - h;
        // Clamps into OFFSET_PX's 0 to 14 range: asphalt FIFTEEN gives 16 minus 1, which is 15 and
        // is stored as 14.
        return Math.max(0, Math.min(14, off));
    }

    /**
     * This switch covers every asphalt variant with no default, so a new AsphaltBlock.Variant
     * constant needs a case here.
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
     * ONE to FIFTEEN map to 15 down to 1 pixels. Any other sidewalk constant counts as full height
     * 16.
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
