/*
 * Plain item stacking to 64, used as the road blocks tab icon and listed in that tab.
 */
package de.zaltatia.sarosroadblocksmod.item;

import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_5321;

public class LogoItem extends class_1792 {
    public LogoItem(class_5321<class_1792> registryKey) {
        super(new class_1792.class_1793().method_63686(registryKey).method_7889(64).method_7894(class_1814.field_8906));
    }

}
