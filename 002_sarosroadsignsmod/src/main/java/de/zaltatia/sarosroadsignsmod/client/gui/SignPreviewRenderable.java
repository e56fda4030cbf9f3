/*
 * Draws one sign's texture as a square of the given size at a fixed position. It resolves the
 * image file from the pack folder on each frame and draws nothing when DynamicTextureUtil returns
 * no texture.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.client.util.DynamicTextureUtil;
import de.zaltatia.sarosroadsignsmod.packs.PackDefinition;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.packs.SignDefinition;

import java.io.File;

import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4068;

public class SignPreviewRenderable implements class_4068 {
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

    @Override
    public void method_25394(class_332 gg, int mouseX, int mouseY, float partialTicks) {
        // Falls back to a folder named after the pack id under the packs root when the pack has no
        // folder.
        File base = pack.folder != null ? pack.folder : new File(PackManager.getPacksRoot(), pack.id);
        // Backslashes in the texture path become forward slashes, so paths written with
        // backslashes still resolve as subfolders.
        File tex = new File(base, sign.texture.replace('\\', '/'));
        class_2960 rl = DynamicTextureUtil.getTexture(tex);
        if (rl == null) return;
    gg.method_25290(class_10799.field_56883, rl, x, y, 0f, 0f, size, size, size, size);
    }
}
