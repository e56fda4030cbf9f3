/*
 * Defines a directional, waterloggable sign block whose shape is a post plus one flat rectangular
 * plate. Placement sets FACING from the context and WATERLOGGED from the fluid already at the
 * position, and rotation and mirroring remap FACING. A waterlogged state reports and ticks
 * field_15910. Using the block hands its coordinates and the player to Open4EckProcedure, and an
 * empty loot result is replaced by one SCHLID_BLANK stack.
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

public class TaxiBlock extends class_2248 implements class_3737 {
    /**
     * Assigned in the static block at the end and registered together in method_9515; the
     * placement, rotation, shape and fluid methods all read them.
     */
    public static final class_2769<class_2350> FACING;
    public static final class_2746 WATERLOGGED;

    /**
     * The default state is FACING field_11043 with WATERLOGGED false. The predicate passed in
     * returns false for every state, view and position.
     */
    public TaxiBlock(class_5321<class_2248> blockKey) {
        super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533)
                .method_9629(1.0F, 10.0F).method_22488().method_9640().method_26236((bs, br, bp) -> {
                    return false;
                }).method_42327().method_63500(blockKey));
        this.method_9590((class_2680)(this.field_10647.method_11664())
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(WATERLOGGED, false));
    }

    /**
     * True only while WATERLOGGED is false.
     */
    public boolean method_9579(class_2680 state) {
        return !(Boolean)state.method_11654(WATERLOGGED);
    }

    public int method_9505(class_2680 state) {
        return 0;
    }

    public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }

    /**
     * Each case unions the post (7..9 across, 0..16.175 high) with a 4-by-3 bracket and a 12-wide,
     * 16-high plate that is 0.15 thick. For field_11043 the plate spans x 2..14 and z 6.85..7.0,
     * so the post pokes 0.175 above it.
     */
    public class_265 method_9530(class_2680 state, class_1922 worldIn, class_2338 pos, class_3726 context) {
        class_265 shape;
        switch ((class_2350)state.method_11654(FACING)) {
            case field_11043:
                shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), new class_265[]{method_9541(6.0, 7.0, 7.0, 10.0, 10.0, 8.0), method_9541(2.0, 0.0, 6.85, 14.0, 16.0, 7.0)});
                break;
            case field_11034:
                // The plate moves to x 9.0..9.15, on the post's far x face.
                shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), new class_265[]{method_9541(8.0, 7.0, 6.0, 9.0, 10.0, 10.0), method_9541(9.0, 0.0, 2.0, 9.15, 16.0, 14.0)});
                break;
            case field_11039:
                // Plate at x 6.85..7.0, touching the post's x 7 face.
                shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), new class_265[]{method_9541(7.0, 7.0, 6.0, 8.0, 10.0, 10.0), method_9541(6.85, 0.0, 2.0, 7.0, 16.0, 14.0)});
                break;
            // Every FACING value not named above uses this plate at z 9.0..9.15.
            default:
                shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), new class_265[]{method_9541(6.0, 7.0, 8.0, 10.0, 10.0, 9.0), method_9541(2.0, 0.0, 9.0, 14.0, 16.0, 9.15)});
                break;
        }

        return shape;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{FACING, WATERLOGGED});
    }

    public class_2680 method_9605(class_1750 context) {
        // True only for the field_15910 fluid type; other fluids leave the sign dry.
        boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
        return (class_2680)((class_2680)this.method_9564().method_11657(FACING, context.method_8042().method_10153()))
                .method_11657(WATERLOGGED, flag);
    }

    public class_2680 method_9598(class_2680 state, class_2470 rot) {
        // Rotation replaces FACING only; WATERLOGGED passes through unchanged.
        return (class_2680)state.method_11657(FACING, rot.method_10503((class_2350) state.method_11654(FACING)));
    }

    public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
        return state.method_26186(mirrorIn.method_10345((class_2350)state.method_11654(FACING)));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // Dry states defer to the superclass fluid state.
        return (Boolean)state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 level, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if ((Boolean)state.method_11654(WATERLOGGED)) {
            // Runs on each neighbour update while waterlogged, with the delay from
            // method_15789(level).
            scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }

        return super.method_9559(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
    }

    public class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity, class_3965 hit) {
        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();
        double hitX = hit.method_17784().field_1352;
        double hitY = hit.method_17784().field_1351;
        double hitZ = hit.method_17784().field_1350;
        hit.method_17780();
        // Returns field_5812 on every call; everything else is left to Open4EckProcedure.
        Open4EckProcedure.execute(world, x, y, z, entity);
        return class_1269.field_5812;
    }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        List<class_1799> dropsOriginal = super.method_9560(state, builder);
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        } else {
            // Without loot table drops, the blank sign is returned
            class_1799 item = new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK);
            // An immutable single-element list holding one SCHLID_BLANK.
            return Collections.singletonList(item);
        }
    }

    static {
        FACING = class_2383.field_11177;
        WATERLOGGED = class_2741.field_12508;
    }
}
