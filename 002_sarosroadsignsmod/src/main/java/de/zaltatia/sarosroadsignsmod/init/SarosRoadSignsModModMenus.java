/*
 * Registers four menu types, each of which carries the position of a block from the server to the
 * client when the menu opens. The shared BLOCK_POS_CODEC writes that position into the opening
 * packet and reads it back. Each factory lambda then builds its menu class from the sync id, the
 * player inventory and the decoded position. The fields stay null until register() runs, and
 * SarosRoadSignsModModScreens reads them afterwards.
 */
package de.zaltatia.sarosroadsignsmod.init;

import de.zaltatia.sarosroadsignsmod.world.inventory.Schild4eckGUiMenu;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchildUmgedrehtGuiMenu;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchilderMenuGuiMenu;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchilderMenuGuiRundMenu;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class SarosRoadSignsModModMenus {
    public static class_3917<SchilderMenuGuiMenu> SCHILDER_MENU_GUI;
    public static class_3917<SchilderMenuGuiRundMenu> SCHILDER_MENU_GUI_RUND;
    public static class_3917<SchildUmgedrehtGuiMenu> SCHILD_UMGEDREHT_GUI;
    public static class_3917<Schild4eckGUiMenu> SCHILD_4ECK_G_UI;

    /**
     * The encoder writes the block position into the buffer and the decoder reads it back in the
     * same format. The two must stay mirrored, or the position a menu receives would not match the
     * one sent.
     */
    private static final class_9139<class_9129, class_2338> BLOCK_POS_CODEC =
            class_9139.method_56437(
                    (buf, pos) -> buf.method_10807(pos),
                    class_9129::method_10811
            );

    public static void register() {
        // Each id path must be unique within the screen handler registry. The lambda forwards its
        // three arguments unchanged to the menu constructor, so that constructor must accept
        // exactly sync id, inventory and position.
        SCHILDER_MENU_GUI = class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("saros_road_signs_mod", "schilder_menu_gui"), new ExtendedScreenHandlerType<>(
                (syncId, playerInventory, blockPos) -> new SchilderMenuGuiMenu(syncId, playerInventory, blockPos), BLOCK_POS_CODEC
        ));

        SCHILDER_MENU_GUI_RUND = class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("saros_road_signs_mod", "schilder_menu_gui_rund"), new ExtendedScreenHandlerType<>(
                (syncId, playerInventory, blockPos) -> new SchilderMenuGuiRundMenu(syncId, playerInventory, blockPos), BLOCK_POS_CODEC
        ));

        SCHILD_UMGEDREHT_GUI = class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("saros_road_signs_mod", "schild_umgedreht_gui"), new ExtendedScreenHandlerType<>(
                (syncId, playerInventory, blockPos) -> new SchildUmgedrehtGuiMenu(syncId, playerInventory, blockPos), BLOCK_POS_CODEC
        ));

        SCHILD_4ECK_G_UI = class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("saros_road_signs_mod", "schild_4eck_g_ui"), new ExtendedScreenHandlerType<>(
                (syncId, playerInventory, blockPos) -> new Schild4eckGUiMenu(syncId, playerInventory, blockPos), BLOCK_POS_CODEC
        ));
    }
}
