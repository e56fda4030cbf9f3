/*
 * Defines a directional traffic-light block that faces one of the four horizontal directions and
 * carries a Trafficlight3BlockEntity holding an inventory. Placement sets FACING to face the
 * player, and rotation and mirroring remap it. The outline-shape switch reads the same FACING to
 * pick one of four hand-built unions of boxes. The block entity is reached for menus, synced
 * events, comparator output and item scattering when the block is removed. Pick-block returns the
 * TRAFFICLIGHT item, and breaking the block returns that item when the loot table yields nothing.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.block.entity.Trafficlight3BlockEntity;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1264;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_3908;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_8567;

public class Trafficlight3Block extends class_2248 implements class_2343 {
    /**
     * Reuses the standard horizontal-facing property, so FACING holds only north, east, south or
     * west; the shape switch and placement code rely on that range.
     */
    public static final class_2769<class_2350> FACING = class_2383.field_11177;

    public Trafficlight3Block(class_5321<class_2248> key) {
        // Hardness 1 and blast resistance 10; non-opaque settings plus a solid-block predicate
        // that always answers false stop the block from counting as a full solid cube.
        super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1f, 10).method_22488().method_26236((bs, br, bp) -> false).method_63500(key));
        // Default state faces north; placement overrides it, so it matters mainly for states made
        // without a placement context.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    /**
     * Lets skylight pass down through the block, in line with the non-opaque settings.
     */
    @Override
    public boolean method_9579(class_2680 state) {
        return true;
    }

    /**
     * Zero opacity: light crossing this cell is never dimmed.
     */
    @Override
    public int method_9505(class_2680 state) {
        return 0;
    }

    /**
     * An empty camera-collision shape lets the third-person camera pass through the light instead
     * of being pushed in front of it.
     */
    @Override
    public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }

    /**
     * Boxes are in sixteenths of a block, and several reach past the cell on Y (the back plate
     * spans -5 to 16.5), so the outline sticks out above and below the block.
     */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(FACING)) {
            // North: thin frame bars at z 4 to 6, three lens boxes at z 5 to 6 and a back plate at
            // z 6 to 7; the central pole from x/z 7 to 9 is the same in every facing.
            case field_11043 -> class_259.method_17786(
                    class_2248.method_9541(4.2, 14.7, 4, 11.8, 15.2, 6),
                    class_2248.method_9541(11.3, 11, 4, 11.8, 14.7, 6),
                    class_2248.method_9541(4.2, 11, 4, 4.7, 14.7, 6),
                    class_2248.method_9541(4.2, 8.3, 4, 11.8, 8.8, 6),
                    class_2248.method_9541(11.3, 4.3, 4, 11.8, 8.3, 6),
                    class_2248.method_9541(4.2, 4.3, 4, 4.7, 8.3, 6),
                    class_2248.method_9541(4.2, 1.7, 4, 11.8, 2.2, 6),
                    class_2248.method_9541(11.3, -2.3, 4, 11.8, 1.7, 6),
                    class_2248.method_9541(4.2, -2.3, 4, 4.7, 1.7, 6),
                    class_2248.method_9541(3.3, -5, 6, 12.8, 16.5, 7),
                    class_2248.method_9541(4.75, 9.25, 5, 11.325, 14.75, 6),
                    class_2248.method_9541(4.75, 3, 5, 11.325, 8.5, 6),
                    class_2248.method_9541(4.75, -3.75, 5, 11.325, 1.75, 6),
                    class_2248.method_9541(7, 0, 7, 9, 16, 9));
            // East is the north layout turned a quarter: north's x ranges become z ranges, frames
            // move to x 10 to 12 and the back plate to x 9 to 10.
            case field_11034 -> class_259.method_17786(
                    class_2248.method_9541(10, 14.7, 4.2, 12, 15.2, 11.8),
                    class_2248.method_9541(10, 11, 11.3, 12, 14.7, 11.8),
                    class_2248.method_9541(10, 11, 4.2, 12, 14.7, 4.7),
                    class_2248.method_9541(10, 8.3, 4.2, 12, 8.8, 11.8),
                    class_2248.method_9541(10, 4.3, 11.3, 12, 8.3, 11.8),
                    class_2248.method_9541(10, 4.3, 4.2, 12, 8.3, 4.7),
                    class_2248.method_9541(10, 1.7, 4.2, 12, 2.2, 11.8),
                    class_2248.method_9541(10, -2.3, 11.3, 12, 1.7, 11.8),
                    class_2248.method_9541(10, -2.3, 4.2, 12, 1.7, 4.7),
                    class_2248.method_9541(9, -5, 3.3, 10, 16.5, 12.8),
                    class_2248.method_9541(10, 9.25, 4.75, 11, 14.75, 11.325),
                    class_2248.method_9541(10, 3, 4.75, 11, 8.5, 11.325),
                    class_2248.method_9541(10, -3.75, 4.75, 11, 1.75, 11.325),
                    class_2248.method_9541(7, 0, 7, 9, 16, 9));
            // West places the frames at x 4 to 6 and the back plate at x 6 to 7, opposite the east
            // layout.
            case field_11039 -> class_259.method_17786(
                    class_2248.method_9541(4, 14.7, 4.2, 6, 15.2, 11.8),
                    class_2248.method_9541(4, 11, 4.2, 6, 14.7, 4.7),
                    class_2248.method_9541(4, 11, 11.3, 6, 14.7, 11.8),
                    class_2248.method_9541(4, 8.3, 4.2, 6, 8.8, 11.8),
                    class_2248.method_9541(4, 4.3, 4.2, 6, 8.3, 4.7),
                    class_2248.method_9541(4, 4.3, 11.3, 6, 8.3, 11.8),
                    class_2248.method_9541(4, 1.7, 4.2, 6, 2.2, 11.8),
                    class_2248.method_9541(4, -2.3, 4.2, 6, 1.7, 4.7),
                    class_2248.method_9541(4, -2.3, 11.3, 6, 1.7, 11.8),
                    class_2248.method_9541(6, -5, 3.2, 7, 16.5, 12.7),
                    class_2248.method_9541(5, 9.25, 4.675, 6, 14.75, 11.25),
                    class_2248.method_9541(5, 3, 4.675, 6, 8.5, 11.25),
                    class_2248.method_9541(5, -3.75, 4.675, 6, 1.75, 11.25),
                    class_2248.method_9541(7, 0, 7, 9, 16, 9));
            // The remaining horizontal value, south, lands here: frames at z 10 to 12, back plate
            // at z 9 to 10.
            default -> class_259.method_17786(
                    class_2248.method_9541(4.2, 14.7, 10, 11.8, 15.2, 12),
                    class_2248.method_9541(4.2, 11, 10, 4.7, 14.7, 12),
                    class_2248.method_9541(11.3, 11, 10, 11.8, 14.7, 12),
                    class_2248.method_9541(4.2, 8.3, 10, 11.8, 8.8, 12),
                    class_2248.method_9541(4.2, 4.3, 10, 4.7, 8.3, 12),
                    class_2248.method_9541(11.3, 4.3, 10, 11.8, 8.3, 12),
                    class_2248.method_9541(4.2, 1.7, 10, 11.8, 2.2, 12),
                    class_2248.method_9541(4.2, -2.3, 10, 4.7, 1.7, 12),
                    class_2248.method_9541(11.3, -2.3, 10, 11.8, 1.7, 12),
                    class_2248.method_9541(3.2, -5, 9, 12.7, 16.5, 10),
                    class_2248.method_9541(4.675, 9.25, 10, 11.25, 14.75, 11),
                    class_2248.method_9541(4.675, 3, 10, 11.25, 8.5, 11),
                    class_2248.method_9541(4.675, -3.75, 10, 11.25, 1.75, 11),
                    class_2248.method_9541(7, 0, 7, 9, 16, 9));
        };
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers FACING; without it, every state call that sets FACING, in the constructor and
        // in placement, would fail because the property would not exist on this block's states.
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Turns the front back toward the placer: a player looking east gets FACING west.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rot) {
        // Only FACING changes; a clockwise quarter turn maps north to east, which then selects the
        // east outline.
        return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
        // The mirror is turned into a rotation for the current facing and applied to the whole
        // state, so a facing the mirror reverses turns 180 degrees and the others stay as they
        // are.
        return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
        // Always one TRAFFICLIGHT item, whatever the facing or the block entity's contents.
        return new class_1799(SarosRoadSignsModModBlocks.TRAFFICLIGHT);
    }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        List<class_1799> dropsOriginal = super.method_9560(state, builder);
        // Loot-table drops take priority whenever they yield anything.
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // Fallback for an empty loot result, so breaking the block still returns one TRAFFICLIGHT
        // item.
        return Collections.singletonList(new class_1799(SarosRoadSignsModModBlocks.TRAFFICLIGHT));
    }

    @Override
    public class_3908 method_17454(class_2680 state, class_1937 worldIn, class_2338 pos) {
        class_2586 tileEntity = worldIn.method_8321(pos);
        // Whatever menu the block entity provides is opened; null, when the entity is missing or
        // provides no menu, means nothing opens.
        return tileEntity instanceof class_3908 menuProvider ? menuProvider : null;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed block gets its own Trafficlight3BlockEntity; the scatter and comparator code
        // below read its inventory.
        return new Trafficlight3BlockEntity(pos, state);
    }

    @Override
    public boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int eventID, int eventParam) {
        // The parent's result is ignored; the event is forwarded to the block entity, whose answer
        // is returned, or false when there is none.
        super.method_9592(state, world, pos, eventID, eventParam);
        class_2586 blockEntity = world.method_8321(pos);
        return blockEntity != null && blockEntity.method_11004(eventID, eventParam);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Only a change to a different block counts as removal; a state change such as a new
        // FACING keeps the block and must not spill the inventory.
        if (state.method_26204() != newState.method_26204()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof Trafficlight3BlockEntity be) {
                // Contents are scattered before the parent call, which can remove the block
                // entity, so no items are lost; comparators are then told the contents changed.
                class_1264.method_5451(world, pos, be);
                world.method_8455(pos, this);
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public boolean method_9498(class_2680 state) {
        // Turns on comparator reading, served by the method below.
        return true;
    }

    @Override
    public int method_9572(class_2680 blockState, class_1937 world, class_2338 pos, class_2350 direction) {
        class_2586 tileentity = world.method_8321(pos);
        // Signal strength comes from how full the block entity's inventory is; an empty inventory
        // gives 0, and so does any other kind of block entity.
        if (tileentity instanceof Trafficlight3BlockEntity be)
            return class_1703.method_7618(be);
        else
            return 0;
    }
}
