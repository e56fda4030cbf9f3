/*
 * Creates one creative inventory tab, identified by a registry key in the mod's namespace, whose
 * icon is a logo item stack and whose title comes from a translation key. The key and the tab
 * object are built when the class loads, but nothing is registered until register() runs.
 * register() puts the tab into the item group registry under that key and hooks the entries event
 * that fills it. The icon supplier and the entries listener run later, so the listed items only
 * need to exist by the time the tab's icon or contents are first built.
 */
package de.zaltatia.sarosroadblocksmod.init;

import de.zaltatia.sarosroadblocksmod.SarosRoadBlocksModMod;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class SarosRoadBlocksModModTabs {

    /**
     * The entries listener is attached by key, so it fills only the tab registered under this
     * exact key.
     */
    public static final class_5321<class_1761> ROAD_BLOCKS_TAB_KEY = class_5321.method_29179(class_7924.field_44688, SarosRoadBlocksModMod.id("road_blocks_tab"));
    /**
     * The icon is a supplier, so the logo stack is made on demand rather than at class load.
     */
    public static final class_1761 ROAD_BLOCKS_TAB = FabricItemGroup.builder()
            .method_47320(() -> new class_1799(SarosRoadBlocksModModItems.LOGO))
            .method_47321(class_2561.method_43471("itemGroup.saros_road_blocks_mod.road_blocks_tab"))
            .method_47324();

    public static void register() {
        class_2378.method_39197(class_7923.field_44687, ROAD_BLOCKS_TAB_KEY, ROAD_BLOCKS_TAB);

        // Items are appended in this order, which is the order they show in the tab; the logo is
        // listed last as an ordinary entry.
        ItemGroupEvents.modifyEntriesEvent(ROAD_BLOCKS_TAB_KEY).register((entries) -> {
            entries.method_45421(SarosRoadBlocksModModItems.ASPHALT);
            entries.method_45421(SarosRoadBlocksModModItems.SIDEWALK);
            entries.method_45421(SarosRoadBlocksModModItems.CRASH_BARRIER);
            entries.method_45421(SarosRoadBlocksModModItems.CRASH_BARRIER_POLE);
            entries.method_45421(SarosRoadBlocksModModItems.CRASH_BARROER_CORNER);
            entries.method_45421(SarosRoadBlocksModModItems.CRASH_BARRIER_CORNER_2);
            entries.method_45421(SarosRoadBlocksModModItems.GUARD_RAIL_END);
            entries.method_45421(SarosRoadBlocksModModItems.GUARD_RAIL_END_2);
            entries.method_45421(SarosRoadBlocksModModItems.STREET_LIGHT);
            entries.method_45421(SarosRoadBlocksModModItems.STREET_LIGHT_POLE);
            entries.method_45421(SarosRoadBlocksModModItems.BRUSH);
            entries.method_45421(SarosRoadBlocksModModItems.BRUSH_FULL);
            entries.method_45421(SarosRoadBlocksModModItems.BRUSH_GRADE);
            entries.method_45421(SarosRoadBlocksModModItems.BRUSH_ECKE);
            entries.method_45421(SarosRoadBlocksModModItems.BRUSH_GRAD_ECK);
            entries.method_45421(SarosRoadBlocksModModItems.HAMMER);
            entries.method_45421(SarosRoadBlocksModModItems.FILLING_TOOL);
            entries.method_45421(SarosRoadBlocksModModItems.ROTATE_TOOL);
            entries.method_45421(SarosRoadBlocksModModItems.REMOVE_TOOL);
            entries.method_45421(SarosRoadBlocksModModItems.ROAD_PLANNER);
            entries.method_45421(SarosRoadBlocksModModItems.LOGO);
        });
        SarosRoadBlocksModMod.LOGGER.info("Registering item groups for saros_road_blocks_mod");
    }
}
