package de.zaltatia.sarosroadsignsmod.client;

import de.zaltatia.sarosroadsignsmod.client.gui.CustomSignSelectionScreen;
import de.zaltatia.sarosroadsignsmod.client.gui.SignTextEditScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

/* RU: Клиентские хелперы для открытия экранов и работы с пакетами
   EN: Client helpers to open screens and work with packets
*/
@Environment(EnvType.CLIENT)
public class ClientHooks {
    /**
     * Opens the sign picker with no parent, so leaving it closes the GUI; the block position
     * becomes the placement origin.
     */
    public static void openSignSelectionScreen(BlockPos pos) {
        Minecraft.getInstance().setScreen(new CustomSignSelectionScreen(null, pos.getX(), pos.getY(), pos.getZ()));
    }

    /**
     * Opens the text editor for that block with no parent screen.
     */
    public static void openSignTextEditScreen(BlockPos pos, String currentText) {
        Minecraft.getInstance().setScreen(new SignTextEditScreen(null, pos, currentText));
    }
}
