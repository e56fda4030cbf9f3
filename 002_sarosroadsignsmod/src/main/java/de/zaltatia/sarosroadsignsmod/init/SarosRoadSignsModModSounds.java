/*
 * Registers one sound event with the id saros_road_signs_mod:steichen and keeps it in STEICHEN,
 * which holds null until register() runs.
 */
package de.zaltatia.sarosroadsignsmod.init;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class SarosRoadSignsModModSounds {
    public static class_3414 STEICHEN;

    public static void register() {
        class_2960 steichenId = class_2960.method_60655("saros_road_signs_mod", "steichen");
        STEICHEN = class_2378.method_10230(class_7923.field_41172, steichenId,
                class_3414.method_47908(steichenId));
    }
}
