/*
 * Describes a block whose outline is a thin upright pole with a flat, stepped panel fixed to it,
 * keyed by a FACING property and carrying a WATERLOGGED flag. The constructor fixes a default
 * state, and method_9605 starts from it, taking FACING from the context's direction and
 * WATERLOGGED from the fluid already at the position. Rotation and mirroring only remap FACING.
 * While WATERLOGGED is true the block reports field_15910 as its fluid and schedules that fluid's
 * tick on neighbour updates. Breaking falls back to one SCHLID_BLANK stack when the parent yields
 * no drops, and using the block hands its coordinates and the player to Eck3Procedure.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.procedures.Eck3Procedure;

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
 * The WATERLOGGED handling in method_9545, method_9559 and method_9605 keeps the flag and the
 * reported fluid in step for the class_3737 side of this block.
 */
public class SchildamBlock extends class_2248 implements class_3737 {

    /**
     * Assigned in the static block at the end, from class_2383.field_11177, so SchildavBlock reads
     * the very same property object.
     */
    public static final class_2769<class_2350> FACING;
    public static final class_2746 WATERLOGGED;

    /**
     * The lambda given to method_26236 answers false for every state, world and position. The
     * default state set below is FACING field_11043 with WATERLOGGED false, and method_9564 in
     * method_9605 returns this state before both values are overwritten.
     */
    public SchildamBlock(class_5321<class_2248> key) {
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
        return !blockstate.method_11654(WATERLOGGED);
    }

    /**
     * Returns 0 for every state, whatever FACING or WATERLOGGED hold.
     */
    @Override
    public int method_9505(class_2680 blockstate) {
        return 0;
    }

    /**
     * An empty shape for every state, unlike method_9530, which changes with FACING.
     */
    @Override
    public class_265 method_26159(class_2680 blockstate, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Only field_11043, field_11034 and field_11039 have their own cases; any other FACING
        // value falls through to default.
        return switch ((class_2350) state.method_11654(FACING)) {
            // Pole 7 to 9 on both horizontal axes and 0 to 16.175 high, a cross piece 6 to 10 wide
            // at heights 7 to 10, then panel boxes only 0.05 deep (z 6.95 to 7) that stack up to
            // height 18, past the 16 of the pole's base cell.
            case field_11043 -> class_259.method_17786(
                    method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
                    method_9541(6.0, 7.0, 7.0, 10.0, 10.0, 8.0),
                    method_9541(1.0, 0.0, 6.95, 15.0, 6.0, 7.0),
                    method_9541(3.0, 6.0, 6.95, 13.0, 8.0, 7.0),
                    method_9541(4.0, 8.0, 6.95, 12.0, 10.0, 7.0),
                    method_9541(5.0, 10.0, 6.95, 11.0, 12.0, 7.0),
                    method_9541(6.0, 12.0, 6.95, 10.0, 14.0, 7.0),
                    method_9541(6.0, 14.0, 6.95, 10.0, 16.0, 7.0),
                    method_9541(0.0, 1.0, 6.95, 1.0, 6.0, 7.0),
                    method_9541(1.0, 6.0, 6.95, 3.0, 8.0, 7.0),
                    method_9541(13.0, 6.0, 6.95, 15.0, 8.0, 7.0),
                    method_9541(15.0, 1.0, 6.95, 16.0, 6.0, 7.0),
                    method_9541(13.0, 8.0, 6.95, 14.0, 10.0, 7.0),
                    method_9541(12.0, 10.0, 6.95, 13.0, 12.0, 7.0),
                    method_9541(11.0, 12.0, 6.95, 12.0, 14.0, 7.0),
                    method_9541(10.0, 14.0, 6.95, 11.0, 16.0, 7.0),
                    method_9541(6.0, 16.0, 6.95, 10.0, 18.0, 7.0),
                    method_9541(12.0, 8.0, 6.95, 13.0, 10.0, 7.0),
                    method_9541(2.0, 8.0, 6.95, 4.0, 10.0, 7.0),
                    method_9541(3.0, 10.0, 6.95, 5.0, 12.0, 7.0),
                    method_9541(11.0, 10.0, 6.95, 12.0, 12.0, 7.0),
                    method_9541(10.0, 12.0, 6.95, 11.0, 14.0, 7.0),
                    method_9541(4.0, 12.0, 6.95, 6.0, 14.0, 7.0),
                    method_9541(5.0, 14.0, 6.95, 6.0, 16.0, 7.0));
            // Same boxes turned for field_11034 by x' = 16 - z and z' = x, e.g. (0,1,6.95)-(1,6,7)
            // above becomes (9,1,0)-(9.05,6,1), so the panel lies at x 9 to 9.05.
            case field_11034 -> class_259.method_17786(
                    method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
                    method_9541(8.0, 7.0, 6.0, 9.0, 10.0, 10.0),
                    method_9541(9.0, 0.0, 1.0, 9.05, 6.0, 15.0),
                    method_9541(9.0, 6.0, 3.0, 9.05, 8.0, 13.0),
                    method_9541(9.0, 8.0, 4.0, 9.05, 10.0, 12.0),
                    method_9541(9.0, 10.0, 5.0, 9.05, 12.0, 11.0),
                    method_9541(9.0, 12.0, 6.0, 9.05, 14.0, 10.0),
                    method_9541(9.0, 14.0, 6.0, 9.05, 16.0, 10.0),
                    method_9541(9.0, 1.0, 0.0, 9.05, 6.0, 1.0),
                    method_9541(9.0, 6.0, 1.0, 9.05, 8.0, 3.0),
                    method_9541(9.0, 6.0, 13.0, 9.05, 8.0, 15.0),
                    method_9541(9.0, 1.0, 15.0, 9.05, 6.0, 16.0),
                    method_9541(9.0, 8.0, 13.0, 9.05, 10.0, 14.0),
                    method_9541(9.0, 10.0, 12.0, 9.05, 12.0, 13.0),
                    method_9541(9.0, 12.0, 11.0, 9.05, 14.0, 12.0),
                    method_9541(9.0, 14.0, 10.0, 9.05, 16.0, 11.0),
                    method_9541(9.0, 16.0, 6.0, 9.05, 18.0, 10.0),
                    method_9541(9.0, 8.0, 12.0, 9.05, 10.0, 13.0),
                    method_9541(9.0, 8.0, 2.0, 9.05, 10.0, 4.0),
                    method_9541(9.0, 10.0, 3.0, 9.05, 12.0, 5.0),
                    method_9541(9.0, 10.0, 11.0, 9.05, 12.0, 12.0),
                    method_9541(9.0, 12.0, 10.0, 9.05, 14.0, 11.0),
                    method_9541(9.0, 12.0, 4.0, 9.05, 14.0, 6.0),
                    method_9541(9.0, 14.0, 5.0, 9.05, 16.0, 6.0));
            // Here the mapping is x' = z and z' = 16 - x, so that same box lands at
            // (6.95,1,15)-(7,6,16) and the panel sits at x 6.95 to 7, on the opposite side of the
            // pole from field_11034.
            case field_11039 -> class_259.method_17786(
                    method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
                    method_9541(7.0, 7.0, 6.0, 8.0, 10.0, 10.0),
                    method_9541(6.95, 0.0, 1.0, 7.0, 6.0, 15.0),
                    method_9541(6.95, 6.0, 3.0, 7.0, 8.0, 13.0),
                    method_9541(6.95, 8.0, 4.0, 7.0, 10.0, 12.0),
                    method_9541(6.95, 10.0, 5.0, 7.0, 12.0, 11.0),
                    method_9541(6.95, 12.0, 6.0, 7.0, 14.0, 10.0),
                    method_9541(6.95, 14.0, 6.0, 7.0, 16.0, 10.0),
                    method_9541(6.95, 1.0, 15.0, 7.0, 6.0, 16.0),
                    method_9541(6.95, 6.0, 13.0, 7.0, 8.0, 15.0),
                    method_9541(6.95, 6.0, 1.0, 7.0, 8.0, 3.0),
                    method_9541(6.95, 1.0, 0.0, 7.0, 6.0, 1.0),
                    method_9541(6.95, 8.0, 2.0, 7.0, 10.0, 3.0),
                    method_9541(6.95, 10.0, 3.0, 7.0, 12.0, 4.0),
                    method_9541(6.95, 12.0, 4.0, 7.0, 14.0, 5.0),
                    method_9541(6.95, 14.0, 5.0, 7.0, 16.0, 6.0),
                    method_9541(6.95, 16.0, 6.0, 7.0, 18.0, 10.0),
                    method_9541(6.95, 8.0, 3.0, 7.0, 10.0, 4.0),
                    method_9541(6.95, 8.0, 12.0, 7.0, 10.0, 14.0),
                    method_9541(6.95, 10.0, 11.0, 7.0, 12.0, 13.0),
                    method_9541(6.95, 10.0, 4.0, 7.0, 12.0, 5.0),
                    method_9541(6.95, 12.0, 5.0, 7.0, 14.0, 6.0),
                    method_9541(6.95, 12.0, 10.0, 7.0, 14.0, 12.0),
                    method_9541(6.95, 14.0, 10.0, 7.0, 16.0, 11.0));
            // Every other value uses the field_11043 boxes mirrored on both axes, x' = 16 - x and
            // z' = 16 - z: the example box becomes (15,1,9)-(16,6,9.05), putting the panel at z 9
            // to 9.05.
            default -> class_259.method_17786(
                    method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0),
                    method_9541(6.0, 7.0, 8.0, 10.0, 10.0, 9.0),
                    method_9541(1.0, 0.0, 9.0, 15.0, 6.0, 9.05),
                    method_9541(3.0, 6.0, 9.0, 13.0, 8.0, 9.05),
                    method_9541(4.0, 8.0, 9.0, 12.0, 10.0, 9.05),
                    method_9541(5.0, 10.0, 9.0, 11.0, 12.0, 9.05),
                    method_9541(6.0, 12.0, 9.0, 10.0, 14.0, 9.05),
                    method_9541(6.0, 14.0, 9.0, 10.0, 16.0, 9.05),
                    method_9541(15.0, 1.0, 9.0, 16.0, 6.0, 9.05),
                    method_9541(13.0, 6.0, 9.0, 15.0, 8.0, 9.05),
                    method_9541(1.0, 6.0, 9.0, 3.0, 8.0, 9.05),
                    method_9541(0.0, 1.0, 9.0, 1.0, 6.0, 9.05),
                    method_9541(2.0, 8.0, 9.0, 3.0, 10.0, 9.05),
                    method_9541(3.0, 10.0, 9.0, 4.0, 12.0, 9.05),
                    method_9541(4.0, 12.0, 9.0, 5.0, 14.0, 9.05),
                    method_9541(5.0, 14.0, 9.0, 6.0, 16.0, 9.05),
                    method_9541(6.0, 16.0, 9.0, 10.0, 18.0, 9.05),
                    method_9541(3.0, 8.0, 9.0, 4.0, 10.0, 9.05),
                    method_9541(12.0, 8.0, 9.0, 14.0, 10.0, 9.05),
                    method_9541(11.0, 10.0, 9.0, 13.0, 12.0, 9.05),
                    method_9541(4.0, 10.0, 9.0, 5.0, 12.0, 9.05),
                    method_9541(5.0, 12.0, 9.0, 6.0, 14.0, 9.05),
                    method_9541(10.0, 12.0, 9.0, 12.0, 14.0, 9.05),
                    method_9541(10.0, 14.0, 9.0, 11.0, 16.0, 9.05));
        };

    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties have to be declared here, because the constructor and method_9605 set
        // them with method_11657 and a state can only hold properties its block registers.
        builder.method_11667(FACING, WATERLOGGED);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // flag is true only when the fluid at the context's position is field_15910, the same
        // fluid method_9545 reports for WATERLOGGED states.
        boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
        // FACING comes from method_10153 applied to the context's method_8042 direction, not from
        // that direction directly.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153()).method_11657(WATERLOGGED, flag);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rot) {
        // Only FACING is remapped through rot; WATERLOGGED is carried over from state unchanged.
        return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
        // The mirror is first turned into a rotation for the current FACING by method_10345, then
        // applied with method_26186, so again only FACING moves.
        return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // While WATERLOGGED, reports field_15910 built with method_15729(false); otherwise the
        // parent's fluid for this state.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // On every neighbour update of a WATERLOGGED state, a field_15910 tick is scheduled at
        // pos, delayed by that fluid's method_15789 for this world.
        if (state.method_11654(WATERLOGGED)) {
            tickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        // The state is never altered here; the parent's result is returned in both branches.
        return super.method_9559(state, world, tickAccess, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public List<class_1799> method_9560(class_2680 blockstate, class_8567.class_8568 builder) {
        List<class_1799> dropsOriginal = super.method_9560(blockstate, builder);
        // The parent's drops win: only an empty list is replaced, so a non-empty one comes back
        // unchanged with no SCHLID_BLANK added.
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // Fallback is exactly one SCHLID_BLANK stack in an immutable single-element list.
        return Collections.singletonList(new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK));
    }

    @Override
    public class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity, class_3965 hit) {
        // The block position is split into separate integer x, y and z, the form
        // Eck3Procedure.execute takes.
        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();
        double hitX = hit.method_17784().field_1352;
        double hitY = hit.method_17784().field_1351;
        double hitZ = hit.method_17784().field_1350;
        class_2350 direction = hit.method_17780();
        Eck3Procedure.execute(world, x, y, z, entity);

        // field_5812 is returned regardless of what Eck3Procedure did.
        return class_1269.field_5812;
    }

    static {
        // Static initialisation runs before any constructor, so FACING and WATERLOGGED are already
        // set when the constructor builds the default state.
        FACING = class_2383.field_11177;
        WATERLOGGED = class_2741.field_12508;
    }
}
