/*
 * An item that hands each use on a block to TunerRightclickedOnBlockProcedure and shows fixed
 * usage text in its tooltip. Its constructor applies the same two property settings as
 * PaintBrushItem.
 */
package de.zaltatia.sarosroadsignsmod.item;

import de.zaltatia.sarosroadsignsmod.procedures.TunerRightclickedOnBlockProcedure;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_2561;

public class TunerItem extends class_1792 {
    public TunerItem(class_1792.class_1793 properties) {
        super(properties.method_7889(1).method_7894(class_1814.field_8906));
    }

    @Override
    public void method_67187(class_1799 itemstack, class_1792.class_9635 tooltipContext,
            class_10712 tooltipDisplay, Consumer<class_2561> tooltipAdder, class_1836 flag) {
        super.method_67187(itemstack, tooltipContext, tooltipDisplay, tooltipAdder, flag);
        // Five literal, untranslated lines are appended in this order after the base lines.
        tooltipAdder.accept(class_2561.method_43470("Traffic light configuration"));
        tooltipAdder.accept(class_2561.method_43470("Click on a traffic light"));
        tooltipAdder.accept(class_2561.method_43470("and then on the traffic light config box to connect the traffic light"));
        tooltipAdder.accept(class_2561.method_43470("Shift-click on the box to rotate the traffic light phase"));
        tooltipAdder.accept(class_2561.method_43470("click again to disconnect the traffic light again"));
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        // The base result is discarded, and the procedure runs whatever it was.
        super.method_7884(context);
        // Passes method_8045(), the three coordinate components of method_8037(), method_8036()
        // and method_8041().
        TunerRightclickedOnBlockProcedure.execute(context.method_8045(), context.method_8037().method_10263(),
                context.method_8037().method_10264(), context.method_8037().method_10260(), context.method_8036(),
                context.method_8041());
        // field_5812 is returned on every use, whatever the procedure did.
        return class_1269.field_5812;
    }
}
