/*
 * Describes a block outlined as an upright pole with a flat, many-stepped panel, keyed by FACING
 * and a WATERLOGGED flag, with the panel geometry switching on FACING. method_9605 fills both
 * properties from the placement context, rotation and mirroring remap FACING alone, and a
 * WATERLOGGED state reports field_15910 and schedules its tick on neighbour updates. Empty parent
 * drops become one SCHLID_BLANK stack, and using the block passes its position and the player to
 * SchilderMenuProcedure.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.procedures.SchilderMenuProcedure;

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

public class SchildavBlock extends class_2248 implements class_3737 {

    public static final class_2769<class_2350> FACING;
    public static final class_2746 WATERLOGGED;

    /**
     * The method_26236 lambda returns false for any input. The default state, FACING field_11043
     * and WATERLOGGED false, is what method_9564 yields in method_9605 before both are
     * overwritten.
     */
    public SchildavBlock(class_5321<class_2248> key) {
        super(class_4970.class_2251.method_9637()
                .method_9626(class_2498.field_11533)
                .method_9629(1.0f, 10.0f)
                .method_22488()
                .method_9640()
                .method_26236((bs, br, bp) -> false)
                .method_42327()
                .method_63500(key)
        );
        this.method_9590((this.field_10647.method_11664())
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(WATERLOGGED, false));
    }

    @Override
    public boolean method_9579(class_2680 blockstate) {
        // True only for states with WATERLOGGED false.
        return !blockstate.method_11654(WATERLOGGED);
    }

    @Override
    public int method_9505(class_2680 blockstate) {
        // 0 for every state, independent of both properties.
        return 0;
    }

    @Override
    public class_265 method_26159(class_2680 blockstate, class_1922 world, class_2338 pos, class_3726 context) {
        // Empty for every state; only method_9530 depends on FACING.
        return class_259.method_1073();
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // field_11043, field_11034 and field_11039 are matched explicitly; every other value takes
        // the default branch.
        return switch ((class_2350) state.method_11654(FACING)) {
            // Same pole and cross piece as SchildamBlock, but a panel 0.175 deep (z 6.825 to 7)
            // that never rises above 16. Its boxes step outward: x 5 to 11 spans the full 0 to 16
            // height, 3 to 13 spans 1 to 15, 2 to 14 spans 2 to 14, 1 to 15 spans 3 to 13, and
            // only 5 to 11 reaches the full 0 to 16 width.
            case field_11043 -> class_259.method_17786(
                    method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
                    method_9541(6.0, 7.0, 7.0, 10.0, 10.0, 8.0),
                    method_9541(5.0, 0.0, 6.825, 11.0, 16.0, 7.0),
                    method_9541(11.0, 1.0, 6.825, 13.0, 15.0, 7.0),
                    method_9541(3.0, 1.0, 6.825, 5.0, 15.0, 7.0),
                    method_9541(2.0, 2.0, 6.825, 3.0, 14.0, 7.0),
                    method_9541(13.0, 2.0, 6.825, 14.0, 14.0, 7.0),
                    method_9541(1.0, 3.0, 6.825, 2.0, 13.0, 7.0),
                    method_9541(14.0, 3.0, 6.825, 15.0, 13.0, 7.0),
                    method_9541(0.0, 5.0, 6.825, 1.0, 11.0, 7.0),
                    method_9541(15.0, 5.0, 6.825, 16.0, 11.0, 7.0));
            // Turned by x' = 16 - z and z' = x: the box (11,1,6.825)-(13,15,7) becomes
            // (9,1,11)-(9.175,15,13), so the panel lies at x 9 to 9.175.
            case field_11034 -> class_259.method_17786(
                    method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
                    method_9541(8.0, 7.0, 6.0, 9.0, 10.0, 10.0),
                    method_9541(9.0, 0.0, 5.0, 9.175, 16.0, 11.0),
                    method_9541(9.0, 1.0, 11.0, 9.175, 15.0, 13.0),
                    method_9541(9.0, 1.0, 3.0, 9.175, 15.0, 5.0),
                    method_9541(9.0, 2.0, 2.0, 9.175, 14.0, 3.0),
                    method_9541(9.0, 2.0, 13.0, 9.175, 14.0, 14.0),
                    method_9541(9.0, 3.0, 1.0, 9.175, 13.0, 2.0),
                    method_9541(9.0, 3.0, 14.0, 9.175, 13.0, 15.0),
                    method_9541(9.0, 5.0, 0.0, 9.175, 11.0, 1.0),
                    method_9541(9.0, 5.0, 15.0, 9.175, 11.0, 16.0));
            // Mapping x' = z, z' = 16 - x puts that box at (6.825,1,3)-(7,15,5), on the far side
            // of the pole from field_11034.
            case field_11039 -> class_259.method_17786(
                    method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
                    method_9541(7.0, 7.0, 6.0, 8.0, 10.0, 10.0),
                    method_9541(6.825, 0.0, 5.0, 7.0, 16.0, 11.0),
                    method_9541(6.825, 1.0, 3.0, 7.0, 15.0, 5.0),
                    method_9541(6.825, 1.0, 11.0, 7.0, 15.0, 13.0),
                    method_9541(6.825, 2.0, 13.0, 7.0, 14.0, 14.0),
                    method_9541(6.825, 2.0, 2.0, 7.0, 14.0, 3.0),
                    method_9541(6.825, 3.0, 14.0, 7.0, 13.0, 15.0),
                    method_9541(6.825, 3.0, 1.0, 7.0, 13.0, 2.0),
                    method_9541(6.825, 5.0, 15.0, 7.0, 11.0, 16.0),
                    method_9541(6.825, 5.0, 0.0, 7.0, 11.0, 1.0));
            // Mirrored on both axes, x' = 16 - x and z' = 16 - z: the example box becomes
            // (3,1,9)-(5,15,9.175), placing the panel at z 9 to 9.175.
            default -> class_259.method_17786(
                    method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
                    method_9541(6.0, 7.0, 8.0, 10.0, 10.0, 9.0),
                    method_9541(5.0, 0.0, 9.0, 11.0, 16.0, 9.175),
                    method_9541(3.0, 1.0, 9.0, 5.0, 15.0, 9.175),
                    method_9541(11.0, 1.0, 9.0, 13.0, 15.0, 9.175),
                    method_9541(13.0, 2.0, 9.0, 14.0, 14.0, 9.175),
                    method_9541(2.0, 2.0, 9.0, 3.0, 14.0, 9.175),
                    method_9541(14.0, 3.0, 9.0, 15.0, 13.0, 9.175),
                    method_9541(1.0, 3.0, 9.0, 2.0, 13.0, 9.175),
                    method_9541(15.0, 5.0, 9.0, 16.0, 11.0, 9.175),
                    method_9541(0.0, 5.0, 9.0, 1.0, 11.0, 9.175));
        };
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Declared here so that the method_11657 calls in the constructor and method_9605 are
        // accepted for this block's states.
        builder.method_11667(FACING, WATERLOGGED);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // flag is set only when the fluid already present at the context's position is
        // field_15910.
        boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
        // FACING is the method_10153 result of the context's method_8042 direction.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rot) {
        // Remaps FACING through rot, leaving WATERLOGGED as it was.
        return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
        // method_10345 converts the mirror into a rotation for the current FACING, which
        // method_26186 then applies.
        return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A WATERLOGGED state reports field_15910 via method_15729(false); any other state defers
        // to the parent.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            // Schedules a field_15910 tick at pos on each neighbour update while WATERLOGGED,
            // using that fluid's method_15789 delay for the world.
            tickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        // The parent's result is returned in both branches, so this override never changes the
        // state itself.
        return super.method_9559(state, world, tickAccess, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public List<class_1799> method_9560(class_2680 blockstate, class_8567.class_8568 builder) {
        List<class_1799> dropsOriginal = super.method_9560(blockstate, builder);
        // A non-empty list from the parent is returned unchanged; SCHLID_BLANK is only the
        // fallback for an empty one.
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return Collections.singletonList(new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK));
    }

    @Override
    public class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity, class_3965 hit) {
        // The integer block coordinates are taken apart for SchilderMenuProcedure.execute, which
        // takes x, y and z separately.
        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();
        double hitX = hit.method_17784().field_1352;
        double hitY = hit.method_17784().field_1351;
        double hitZ = hit.method_17784().field_1350;
        class_2350 direction = hit.method_17780();
        SchilderMenuProcedure.execute(world, x, y, z, entity);

        // field_5812 is returned no matter what SchilderMenuProcedure did.
        return class_1269.field_5812;
    }

    static {
        // The static initialiser runs before any instance is built, so the constructor's default
        // state never sees these fields unset.
        FACING = class_2383.field_11177;
        WATERLOGGED = class_2741.field_12508;
    }
}
