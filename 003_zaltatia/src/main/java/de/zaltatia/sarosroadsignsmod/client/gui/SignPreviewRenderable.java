/*
 * Draws a square preview of one sign's texture at a fixed position. On every render call it
 * resolves the image file from the pack's folder and the sign's texture path. It draws nothing
 * when DynamicTextureUtil returns no texture.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.client.util.DynamicTextureUtil;
import de.zaltatia.sarosroadsignsmod.packs.PackDefinition;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.packs.SignDefinition;

import java.io.File;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.resources.Identifier;

public class SignPreviewRenderable implements Renderable {
    private final PackDefinition pack;
    private final SignDefinition sign;
    private final int x, y, size;

    public SignPreviewRenderable(PackDefinition pack, SignDefinition sign, int x, int y, int size) {
        this.pack = pack;
        this.sign = sign;
        this.x = x;
        this.y = y;
        this.size = size;
    }

    public void extractRenderState(GuiGraphicsExtractor gg, int mouseX, int mouseY, float partialTicks) {
        // A pack without a folder is looked up by its id under the packs root.
        File base = pack.folder != null ? pack.folder
                : new File(PackManager.getPacksRoot(), pack.id);
        // Backslashes in the stored texture path become forward slashes before the file is built.
        File tex = new File(base, sign.texture.replace('\\', '/'));
        Identifier rl = DynamicTextureUtil.getTexture(tex);
        if (rl == null)
            return;
        // The region and the texture dimensions passed here all equal size, so the whole image is
        // scaled into a size-by-size square.
        gg.blit(rl, x, y, 0, 0, size, size, size, size);
    }
}
