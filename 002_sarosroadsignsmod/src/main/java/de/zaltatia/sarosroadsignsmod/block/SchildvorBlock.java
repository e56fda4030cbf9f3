/*
 * Defines a placeable block whose state carries a facing and a waterlogged flag. method_9605 sets
 * both from the placement context, method_9598 and method_9569 turn the facing, and method_9530
 * picks a multi-box outline from it. While the block is waterlogged, neighbour updates schedule a
 * fluid tick and method_9545 reports the held fluid. Breaking falls back to one SCHLID_BLANK stack
 * when the inherited drops are empty. Using the block hands the world, its coordinates and the
 * player to GUIUmgedrehtOpenProcedure.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.procedures.GUIUmgedrehtOpenProcedure;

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

/**
 * Implements class_3737 next to extending class_2248; every override below reads FACING or
 * WATERLOGGED, which method_9515 registers.
 */
public class SchildvorBlock extends class_2248 implements class_3737 {

    // Direction Property:
    public static final class_2769<class_2350> FACING = class_2383.field_11177;
    // Waterlog Property:
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Gives 0 for every state, ignoring both properties.
     */
    @Override
    public int method_9505(class_2680 state) {
        return 0;
    }

    /**
     * Returns class_259.method_1073() for every state, so unlike method_9530 this result does not
     * depend on FACING.
     */
    @Override
    public class_265 method_26159(class_2680 state, class_1922 worldIn, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }

    /**
     * Unions, through method_17786, a post box spanning 7..9 on both horizontal axes and rising to
     * 16.175 with a small bracket and many thin panel boxes; FACING only decides where the panel
     * plane lies and which horizontal axis it runs along.
     */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 worldIn, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(FACING)) {
            // Panels lie in the slab z 6.95..7, touching the post's z = 7 face, with the bracket
            // at z 7..8; the top row spans x 1..15 and y 12..18, so it reaches 2 units above 16,
            // and lower rows narrow, e.g. y 0..2 covers only x 6..10.
            case field_11043 ->
                    class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9),
                            class_2248.method_9541(6, 7, 7, 10, 10, 8), class_2248.method_9541(1, 12, 6.95, 15, 18, 7),
                            class_2248.method_9541(3, 10, 6.95, 13, 12, 7), class_2248.method_9541(4, 8, 6.95, 12, 10, 7),
                            class_2248.method_9541(5, 6, 6.95, 11, 8, 7), class_2248.method_9541(6, 4, 6.95, 10, 6, 7),
                            class_2248.method_9541(6, 2, 6.95, 10, 4, 7), class_2248.method_9541(15, 12, 6.95, 16, 17, 7),
                            class_2248.method_9541(13, 10, 6.95, 15, 12, 7), class_2248.method_9541(1, 10, 6.95, 3, 12, 7),
                            class_2248.method_9541(0, 12, 6.95, 1, 17, 7), class_2248.method_9541(2, 8, 6.95, 3, 10, 7),
                            class_2248.method_9541(3, 6, 6.95, 4, 8, 7), class_2248.method_9541(4, 4, 6.95, 5, 6, 7),
                            class_2248.method_9541(5, 2, 6.95, 6, 4, 7), class_2248.method_9541(6, 0, 6.95, 10, 2, 7),
                            class_2248.method_9541(3, 8, 6.95, 4, 10, 7), class_2248.method_9541(12, 8, 6.95, 14, 10, 7),
                            class_2248.method_9541(11, 6, 6.95, 13, 8, 7), class_2248.method_9541(4, 6, 6.95, 5, 8, 7),
                            class_2248.method_9541(5, 4, 6.95, 6, 6, 7), class_2248.method_9541(10, 4, 6.95, 12, 6, 7),
                            class_2248.method_9541(10, 2, 6.95, 11, 4, 7));
            // Same rows as the field_11043 case, but the panel plane is x 9..9.05 and the row
            // widths run along z, e.g. the top row covers z 1..15; the bracket sits at x 8..9.
            case field_11034 ->
                    class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9),
                            class_2248.method_9541(8, 7, 6, 9, 10, 10), class_2248.method_9541(9, 12, 1, 9.05, 18, 15),
                            class_2248.method_9541(9, 10, 3, 9.05, 12, 13), class_2248.method_9541(9, 8, 4, 9.05, 10, 12),
                            class_2248.method_9541(9, 6, 5, 9.05, 8, 11), class_2248.method_9541(9, 4, 6, 9.05, 6, 10),
                            class_2248.method_9541(9, 2, 6, 9.05, 4, 10), class_2248.method_9541(9, 12, 15, 9.05, 17, 16),
                            class_2248.method_9541(9, 10, 13, 9.05, 12, 15), class_2248.method_9541(9, 10, 1, 9.05, 12, 3),
                            class_2248.method_9541(9, 12, 0, 9.05, 17, 1), class_2248.method_9541(9, 8, 2, 9.05, 10, 3),
                            class_2248.method_9541(9, 6, 3, 9.05, 8, 4), class_2248.method_9541(9, 4, 4, 9.05, 6, 5),
                            class_2248.method_9541(9, 2, 5, 9.05, 4, 6), class_2248.method_9541(9, 0, 6, 9.05, 2, 10),
                            class_2248.method_9541(9, 8, 3, 9.05, 10, 4), class_2248.method_9541(9, 8, 12, 9.05, 10, 14),
                            class_2248.method_9541(9, 6, 11, 9.05, 8, 13), class_2248.method_9541(9, 6, 4, 9.05, 8, 5),
                            class_2248.method_9541(9, 4, 5, 9.05, 6, 6), class_2248.method_9541(9, 4, 10, 9.05, 6, 12),
                            class_2248.method_9541(9, 2, 10, 9.05, 4, 11));
            // Panels at x 6.95..7 form the mirror image across z = 8 of the field_11034 layout,
            // e.g. the y 8..10 piece at z 12..14 there becomes z 2..4 here.
            case field_11039 ->
                    class_259.method_17786(class_2248.method_9541(7, 0, 7, 9, 16.175, 9),
                            class_2248.method_9541(7, 7, 6, 8, 10, 10), class_2248.method_9541(6.95, 12, 1, 7, 18, 15),
                            class_2248.method_9541(6.95, 10, 3, 7, 12, 13), class_2248.method_9541(6.95, 8, 4, 7, 10, 12),
                            class_2248.method_9541(6.95, 6, 5, 7, 8, 11), class_2248.method_9541(6.95, 4, 6, 7, 6, 10),
                            class_2248.method_9541(6.95, 2, 6, 7, 4, 10), class_2248.method_9541(6.95, 12, 0, 7, 17, 1),
                            class_2248.method_9541(6.95, 10, 1, 7, 12, 3), class_2248.method_9541(6.95, 10, 13, 7, 12, 15),
                            class_2248.method_9541(6.95, 12, 15, 7, 17, 16), class_2248.method_9541(6.95, 8, 13, 7, 10, 14),
                            class_2248.method_9541(6.95, 6, 12, 7, 8, 13), class_2248.method_9541(6.95, 4, 11, 7, 6, 12),
                            class_2248.method_9541(6.95, 2, 10, 7, 4, 11), class_2248.method_9541(6.95, 0, 6, 7, 2, 10),
                            class_2248.method_9541(6.95, 8, 12, 7, 10, 13), class_2248.method_9541(6.95, 8, 2, 7, 10, 4),
                            class_2248.method_9541(6.95, 6, 3, 7, 8, 5), class_2248.method_9541(6.95, 6, 11, 7, 8, 12),
                            class_2248.method_9541(6.95, 4, 10, 7, 6, 11), class_2248.method_9541(6.95, 4, 4, 7, 6, 6),
                            class_2248.method_9541(6.95, 2, 5, 7, 4, 6));
            // Handles every FACING value not matched above; panels sit at z 9..9.05 behind the
            // post and the bracket at z 8..9, and the values carry a D suffix but equal the other
            // cases' numbers.
            default ->
                    class_259.method_17786(class_2248.method_9541(7.0D, 0.0D, 7.0D, 9.0D, 16.175D, 9.0D),
                            class_2248.method_9541(6.0D, 7.0D, 8.0D, 10.0D, 10.0D, 9.0D), class_2248.method_9541(1.0D, 12.0D, 9.0D, 15.0D, 18.0D, 9.05D),
                            class_2248.method_9541(3.0D, 10.0D, 9.0D, 13.0D, 12.0D, 9.05D), class_2248.method_9541(4.0D, 8.0D, 9.0D, 12.0D, 10.0D, 9.05D),
                            class_2248.method_9541(5.0D, 6.0D, 9.0D, 11.0D, 8.0D, 9.05D), class_2248.method_9541(6.0D, 4.0D, 9.0D, 10.0D, 6.0D, 9.05D),
                            class_2248.method_9541(6.0D, 2.0D, 9.0D, 10.0D, 4.0D, 9.05D), class_2248.method_9541(0.0D, 12.0D, 9.0D, 1.0D, 17.0D, 9.05D),
                            class_2248.method_9541(1.0D, 10.0D, 9.0D, 3.0D, 12.0D, 9.05D), class_2248.method_9541(13.0D, 10.0D, 9.0D, 15.0D, 12.0D, 9.05D),
                            class_2248.method_9541(15.0D, 12.0D, 9.0D, 16.0D, 17.0D, 9.05D), class_2248.method_9541(13.0D, 8.0D, 9.0D, 14.0D, 10.0D, 9.05D),
                            class_2248.method_9541(12.0D, 6.0D, 9.0D, 13.0D, 8.0D, 9.05D), class_2248.method_9541(11.0D, 4.0D, 9.0D, 12.0D, 6.0D, 9.05D),
                            class_2248.method_9541(10.0D, 2.0D, 9.0D, 11.0D, 4.0D, 9.05D), class_2248.method_9541(6.0D, 0.0D, 9.0D, 10.0D, 2.0D, 9.05D),
                            class_2248.method_9541(12.0D, 8.0D, 9.0D, 13.0D, 10.0D, 9.05D), class_2248.method_9541(2.0D, 8.0D, 9.0D, 4.0D, 10.0D, 9.05D),
                            class_2248.method_9541(3.0D, 6.0D, 9.0D, 5.0D, 8.0D, 9.05D), class_2248.method_9541(11.0D, 6.0D, 9.0D, 12.0D, 8.0D, 9.05D),
                            class_2248.method_9541(10.0D, 4.0D, 9.0D, 11.0D, 6.0D, 9.05D), class_2248.method_9541(4.0D, 4.0D, 9.0D, 6.0D, 6.0D, 9.05D),
                            class_2248.method_9541(5.0D, 2.0D, 9.0D, 6.0D, 4.0D, 9.05D));

        };
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be registered here, since method_11657 and method_11654 are called
        // with them throughout the class.
        builder.method_11667(FACING, WATERLOGGED);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Reads the fluid already at the placement position, so placing into that fluid starts the
        // block waterlogged.
        class_3610 fluidstate = context.method_8045().method_8316(context.method_8037());
        // Only an exact match with class_3612.field_15910 sets the flag; any other fluid type
        // leaves it false.
        boolean flag = fluidstate.method_15772() == class_3612.field_15910;
        // FACING becomes method_10153() of the context's method_8042() direction, i.e. the
        // opposite of the direction the context reports.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rot) {
        // Only FACING is mapped through the rotation; WATERLOGGED is copied unchanged.
        return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
        // Turns the mirror into a rotation for the current FACING via method_10345 and applies it
        // with method_26186, so mirroring reuses the rotation path.
        return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
    }

    public SchildvorBlock(class_5321<class_2248> rdl) {
        // Passes a predicate that returns false for every state, position and world, and hands the
        // registry key rdl to the settings through method_63500.
        super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1f, 10f).method_22488().method_9640().method_26236((bs, br, bp) -> false).method_42327().method_63500(rdl));
        // Default state faces field_11043 and is dry; placement normally replaces both values
        // through method_9605.
        this.method_9590((class_2680) this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
    }

    @Override
    public boolean method_9579(class_2680 state) {
        // True only for states whose WATERLOGGED flag is false.
        return !state.method_11654(WATERLOGGED);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged state reports the field_15910 fluid state built with method_15729(false);
        // a dry one defers to the superclass.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 level, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState,
                                  class_5819 random) {
        // When waterlogged, every neighbour update schedules a field_15910 tick at this position,
        // delayed by method_15789(level), so the held fluid keeps reacting to changed neighbours.
        if (state.method_11654(WATERLOGGED)) {
            scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }

        // The returned state is the superclass result; this override only adds the scheduling side
        // effect.
        return super.method_9559(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        // Prefers the inherited drops, returning them untouched whenever they hold at least one
        // stack.
        List<class_1799> dropsOriginal = super.method_9560(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // With no inherited drops, breaking still yields exactly one SCHLID_BLANK stack; the list
        // is immutable, so callers cannot add to it.
        return Collections.singletonList(new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK));
    }

    /**
     * Handles use of the block, returning class_1269.field_5812 on every call, whatever the hit
     * result holds.
     */
    @Override
    public class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity, class_3965 hit) {
        // The integer block coordinates, not the hit point, are what the procedure receives.
        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();
        double hitX = hit.method_17784().field_1352;
        double hitY = hit.method_17784().field_1351;
        double hitZ = hit.method_17784().field_1350;
        @SuppressWarnings("unused")
        class_2350 direction = hit.method_17780();

        // Receives the world, the block's integer coordinates and the interacting player, in that
        // order.
        GUIUmgedrehtOpenProcedure.execute(world, x, y, z, entity);
        return class_1269.field_5812;
    }
}
