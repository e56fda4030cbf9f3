/*
 * Draws a button face from one region of a texture sheet instead of drawing a label, picking one
 * of three stacked rows by the button's state. The constructor passes an empty label and stores
 * the sheet coordinates, and the render method only shifts the row offset.
 */
package de.zaltatia.sarosroadsignsmod.client.gui.components;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class LegacyImageButton extends class_4185 {
    private final class_2960 texture;
    private final int u;
    private final int v;
    /**
     * Vertical distance in texels from one state row to the next.
     */
    private final int yDiffTex;
    private final int textureWidth;
    private final int textureHeight;

    public LegacyImageButton(int x, int y, int width, int height, int u, int v, int yDiffTex, class_2960 texture, int textureWidth, int textureHeight, class_4185.class_4241 onPress) {
        super(x, y, width, height, class_2561.method_43473(), onPress, class_4185.field_40754);
        this.texture = texture;
        this.u = u;
        this.v = v;
        this.yDiffTex = yDiffTex;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    @Override
    public void method_75752(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Texture rows: normal, hovered (+yDiffTex), inactive (+2 * yDiffTex)
        int yTex = v;
        // method_37303 is tested first, so a button that fails it uses the third row even while
        // hovered. With v = 0 and yDiffTex = 20 the rows start at 0, 20 and 40.
        if (!this.method_37303()) {
            yTex = v + yDiffTex * 2;
        } else if (this.method_25367()) {
            yTex = v + yDiffTex;
        }

        // The drawn region has the widget's own width and height at (u, yTex), while textureWidth
        // and textureHeight give the size of the whole sheet.
        guiGraphics.method_25290(class_10799.field_56883, texture, this.method_46426(), this.method_46427(), u, yTex, this.field_22758, this.field_22759, textureWidth, textureHeight);
    }
}
