/*
 * An item that adds to the base class only its constructor settings and one extra tooltip line.
 */
package de.zaltatia.sarosroadsignsmod.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class PaintBrushItem extends class_1792 {
	public PaintBrushItem(class_1792.class_1793 properties) {
		// method_7889(1) and method_7894(field_8906) are applied to the passed properties before
		// super, so they replace whatever the caller set for those two.
		super(properties.method_7889(1).method_7894(class_1814.field_8906));
	}

	@Override
	public void method_67187(class_1799 itemstack, class_1792.class_9635 tooltipContext, class_10712 tooltipDisplay,
			Consumer<class_2561> tooltipAdder, class_1836 flag) {
		super.method_67187(itemstack, tooltipContext, tooltipDisplay, tooltipAdder, flag);
		// The line is a literal, not a translation key, so it appears in English in every
		// language, after the lines super added.
		tooltipAdder.accept(class_2561.method_43470("Right click signs to edit"));
	}
}
