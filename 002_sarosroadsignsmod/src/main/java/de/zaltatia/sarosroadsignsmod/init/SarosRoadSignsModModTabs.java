/*
 * Builds one creative item group with a translatable title, a stack of SCHILD_BAU as its icon, and
 * seven entries: five blocks added through their item form via method_8389, plus the PAINT_BRUSH
 * and TUNER items. It registers the group under the saros_road_signs_mod namespace and keeps the
 * registered group in a static field.
 */
package de.zaltatia.sarosroadsignsmod.init;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class SarosRoadSignsModModTabs {
    /**
     * Stays null until register() runs, because it is assigned only from the registry call's
     * return value.
     */
    public static class_1761 SAROS_ROAD_SINGS_MOD;

    public static void register() {
        // The icon supplier and the entries lambda run later, when the tab's contents are built,
        // so the block and item fields they read must be initialised by then; entries show up in
        // the order they are added.
        SAROS_ROAD_SINGS_MOD = class_2378.method_10230(class_7923.field_44687,
                class_2960.method_60655("saros_road_signs_mod", "saros_road_sings_mod"),
                FabricItemGroup.builder()
                        .method_47321(class_2561.method_43471("item_group.saros_road_signs_mod.saros_road_sings_mod"))
                        .method_47320(() -> new class_1799(SarosRoadSignsModModBlocks.SCHILD_BAU))
                        .method_47317((parameters, output) -> {
                            // PFOSTEN
                            output.method_45421(SarosRoadSignsModModBlocks.PFOSTEN.method_8389());
                            // PFOSTEN_UNTEN
                            output.method_45421(SarosRoadSignsModModBlocks.PFOSTEN_UNTEN.method_8389());
                            // SCHLID_BLANK
                            output.method_45421(SarosRoadSignsModModBlocks.SCHLID_BLANK.method_8389());
                            // PAINT_BRUSH
                            output.method_45421(SarosRoadSignsModModItems.PAINT_BRUSH);
                            // TRAFFICLIGHT
                            output.method_45421(SarosRoadSignsModModBlocks.TRAFFICLIGHT.method_8389());
                            // TUNER
                            output.method_45421(SarosRoadSignsModModItems.TUNER);
                            // TRAFFIC_LIGHT_CONTROLER
                            output.method_45421(SarosRoadSignsModModBlocks.TRAFFIC_LIGHT_CONTROLER.method_8389());
                        }).method_47324());
    }
}
