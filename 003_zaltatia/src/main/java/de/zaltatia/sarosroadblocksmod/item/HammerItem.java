/*
 * Routes hammer clicks to StufenProcedure and adds a status line to the tooltip. A plain click on
 * a block runs the step or level action, and a sneaking click on a block stores a target height. A
 * sneaking click in the air clears that target. Block changes and stored targets are handled only
 * on the server, but both sides return field_5812 for a handled click.
 */
package de.zaltatia.sarosroadblocksmod.item;

import de.zaltatia.sarosroadblocksmod.procedures.StufenProcedure;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_5321;

/**
 * Height tool for asphalt and sidewalk. Use steps a block or levels it to the stored target;
 * sneak-use on a block stores the target, sneak-use in the air clears it.
 */
public class HammerItem extends class_1792 {
    public HammerItem(class_5321<class_1792> registryKey) {
        // A maximum stack size of 1 means each hammer stack is a single item.
        super(new class_1792.class_1793().method_63686(registryKey).method_7889(1).method_7894(class_1814.field_8906));
    }

    @Override
    public void method_67187(class_1799 itemstack, class_1792.class_9635 tooltipContext,
            class_10712 tooltipDisplay, Consumer<class_2561> tooltipAdder, class_1836 flag) {
        super.method_67187(itemstack, tooltipContext, tooltipDisplay, tooltipAdder, flag);
        // The status text is rebuilt from the stack each time the tooltip is drawn, and it comes
        // after the lines the superclass adds.
        tooltipAdder.accept(class_2561.method_43470(StufenProcedure.getHammerStatusForPlayer(itemstack)));
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();
        // A click with no player entity returns field_5811 and changes nothing.
        if (player == null) return class_1269.field_5811;
        // The procedures change blocks and the per-player target, so they run on the server only.
        if (!world.method_8608()) {
            class_2338 pos = context.method_8037();
            if (player.method_5715()) {
                StufenProcedure.handleHeightSetting(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), player);
            } else {
                StufenProcedure.execute(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), player);
            }
        }
        // Every block click that reaches this point returns field_5812, sneaking or not. So a
        // sneaking click on a block only stores a target and never falls through to method_7836,
        // which would clear it.
        return class_1269.field_5812;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // Only a sneaking click in the air is handled here; any other click leaves the result to
        // the superclass.
        if (player.method_5715()) {
            if (!world.method_8608()) {
                StufenProcedure.resetHeightSetting(player);
            }
            return class_1269.field_5812;
        }
        // A non-sneaking click in the air does nothing of its own and returns whatever the
        // superclass gives.
        return super.method_7836(world, player, hand);
    }
}
