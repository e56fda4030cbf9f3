/*
 * Item with no behaviour of its own, stacking to one and using the rarity shared with the other
 * brushes.
 */
package de.zaltatia.sarosroadblocksmod.item;

import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_5321;

public class BrushGradeItem extends class_1792 {
	public BrushGradeItem(class_5321<class_1792> registryKey) {
		super(new class_1792.class_1793().method_63686(registryKey).method_7889(1).method_7894(class_1814.field_8907));
	}
}
