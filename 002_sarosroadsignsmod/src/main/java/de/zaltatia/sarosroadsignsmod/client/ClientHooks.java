/*
 * Client-only entry points that open the sign selection screen or the text edit screen for a block
 * position, each with a null parent, so closing them leaves no screen open.
 */
package de.zaltatia.sarosroadsignsmod.client;

import de.zaltatia.sarosroadsignsmod.client.gui.CustomSignSelectionScreen;
import de.zaltatia.sarosroadsignsmod.client.gui.SignTextEditScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ClientHooks {
    public static void openSignSelectionScreen(class_2338 pos) {
        // The selection screen takes raw x, y and z rather than the class_2338.
        class_310.method_1551().method_1507(new CustomSignSelectionScreen(null, pos.method_10263(), pos.method_10264(), pos.method_10260()));
    }

    public static void openSignTextEditScreen(class_2338 pos, String currentText) {
        class_310.method_1551().method_1507(new SignTextEditScreen(null, pos, currentText));
    }
}
