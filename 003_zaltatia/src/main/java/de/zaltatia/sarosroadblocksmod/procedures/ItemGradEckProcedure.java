/*
 * Sets a held brush to mode "corner_straight". If the main-hand item is one of five brush items,
 * the stack gets a model-data number and this mode string, and the menu of a server player is
 * closed afterwards.
 */
package de.zaltatia.sarosroadblocksmod.procedures;

import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModItems;
import de.zaltatia.sarosroadblocksmod.util.NbtUtil;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class ItemGradEckProcedure {

    /**
     * Writes mode "corner_straight" onto a held brush and closes the server player's open
     * screen. A null entity does nothing.
     */
    public static void execute(class_1297 entity) {
        if (entity == null)
            return;
        // Each of the five item comparisons re-reads the main-hand stack. An entity that is not
        // living gets the empty stack in its place, which matches no brush, so the whole body is
        // skipped.
        if (SarosRoadBlocksModModItems.BRUSH == (entity instanceof class_1309 livingEntity ? livingEntity.method_6047() : class_1799.field_8037).method_7909()
                || SarosRoadBlocksModModItems.BRUSH_FULL == (entity instanceof class_1309 livingEntity ? livingEntity.method_6047() : class_1799.field_8037).method_7909()
                || SarosRoadBlocksModModItems.BRUSH_GRADE == (entity instanceof class_1309 livingEntity ? livingEntity.method_6047() : class_1799.field_8037).method_7909()
                || SarosRoadBlocksModModItems.BRUSH_ECKE == (entity instanceof class_1309 livingEntity ? livingEntity.method_6047() : class_1799.field_8037).method_7909()
                || SarosRoadBlocksModModItems.BRUSH_GRAD_ECK == (entity instanceof class_1309 livingEntity ? livingEntity.method_6047() : class_1799.field_8037).method_7909()) {
            // CustomModelData is written as the double 1. It goes onto the same main-hand stack
            // that then receives the mode, and only inside the brush check.
            NbtUtil.putDouble((entity instanceof class_1309 livingEntity ? livingEntity.method_6047() : class_1799.field_8037), "CustomModelData",
                    1);
            NbtUtil.putString((entity instanceof class_1309 livingEntity ? livingEntity.method_6047() : class_1799.field_8037), "modi",
                    "corner_straight");
            // Closing happens last, so the stack holds "corner_straight" before the menu shuts.
            if (entity instanceof class_1657 player) {
                // Only a server-side player has its screen closed here.
                if (player instanceof class_3222 _serverPlayer)
                    _serverPlayer.method_7346();
            }
        }
    }
}
