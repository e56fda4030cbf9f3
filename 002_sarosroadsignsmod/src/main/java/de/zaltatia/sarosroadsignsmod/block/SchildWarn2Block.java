/*
 * Defines a thin sign block on a post that turns to face whoever places it and can hold water. On
 * placement, FACING is set opposite to the player's horizontal facing and WATERLOGGED from the
 * fluid already at that spot. Rotation and mirroring only remap FACING, and the outline shape is
 * chosen by FACING. While WATERLOGGED is true, the block reports still water as its fluid and
 * schedules a water tick on each neighbour update. Breaking it drops SCHLID_BLANK if the loot
 * table yields nothing, and using it hands the position and player to Open4EckProcedure.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.procedures.Open4EckProcedure;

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

public class SchildWarn2Block extends class_2248 implements class_3737 {
    /**
     * Horizontal facing property, so only four directions reach the shape switch and its default
     * branch stands for south.
     */
    public static final class_2769<class_2350> FACING = class_2383.field_11177;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public SchildWarn2Block(class_5321<class_2248> key) {
        // Hardness 1 and blast resistance 10; the lambda makes that state predicate false for
        // every state, world and position.
        super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1f, 10f)
                .method_22488().method_9640().method_26236((bs, br, bp) -> false).method_42327().method_63500(key));
        // The default state faces north and is dry; method_9605 sets both values anew on each
        // placement.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
    }

    @Override
    public boolean method_9579(class_2680 state) {
        // The inverse of WATERLOGGED: true for a dry sign, false once it holds water.
        return !state.method_11654(WATERLOGGED);
    }

    @Override
    public int method_9505(class_2680 state) {
        return 0;
    }

    @Override
    public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // An empty shape for this query, the same for every state and facing.
        return class_259.method_1073();
    }

    /**
     * Each branch unions three boxes in pixel units, 16 per block: a 2×2 post at x,z 7–9 rising to
     * 16.175, a 4-wide bracket from y 7 to 10, and a 12×16 plate only 0.15 thick. Facing north,
     * the plate sits at z 6.85–7 just in front of the post. East and west move it to x 9–9.15 and
     * x 6.85–7, and south moves it to z 9–9.15.
     */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(FACING)) {
            case field_11043 -> class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), method_9541(6, 7, 7, 10, 10, 8), method_9541(2, 0, 6.85, 14, 16, 7));
            case field_11034 -> class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), method_9541(8, 7, 6, 9, 10, 10), method_9541(9, 0, 2, 9.15, 16, 14));
            case field_11039 -> class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), method_9541(7, 7, 6, 8, 10, 10), method_9541(6.85, 0, 2, 7, 16, 14));
            default -> class_259.method_17786(method_9541(7, 0, 7, 9, 16.175, 9), method_9541(6, 7, 8, 10, 10, 9), method_9541(2, 0, 9, 14, 16, 9.15));
        };
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be registered here, or the method_11657 calls in the constructor
        // and on placement fail for an unknown property.
        builder.method_11667(FACING, WATERLOGGED);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Compares the fluid type at the target position with still water, so a source block sets
        // WATERLOGGED while flowing water leaves it false.
        boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
        // Opposite of the player's horizontal facing: a player looking north places a sign facing
        // south, toward them.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rot) {
        return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
        // The mirror is turned into the rotation that matches the current facing, and that
        // rotation is applied to the whole state.
        return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // Still water that is not falling while waterlogged; otherwise the superclass fluid state.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            // Uses water's own tick delay for this world, the same timing as neighbouring water.
            scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        List<class_1799> dropsOriginal = super.method_9560(state, builder);
        // Loot-table drops take priority; only an empty list falls through to a single
        // SCHLID_BLANK stack.
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return Collections.singletonList(new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK));
    }

    @Override
    public class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity,
            class_3965 hit) {
        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();
        double hitX = hit.method_17784().field_1352;
        double hitY = hit.method_17784().field_1351;
        double hitZ = hit.method_17784().field_1350;
        class_2350 direction = hit.method_17780();

        // Passes the integer block coordinates and the player to Open4EckProcedure; the result is
        // success in every case, whatever the procedure does.
        Open4EckProcedure.execute(world, x, y, z, entity);
        return class_1269.field_5812;
    }
}
