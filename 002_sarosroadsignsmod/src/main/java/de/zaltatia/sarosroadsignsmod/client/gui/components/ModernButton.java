/*
 * Renders a flat button: a filled rectangle in the normal or hover colour, a one-pixel translucent
 * frame over it, and the label centred inside. The colours come from the constructor. State is
 * read from the base class on each render, so no extra field needs updating when the button
 * changes state.
 */
package de.zaltatia.sarosroadsignsmod.client.gui.components;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class ModernButton extends class_4185 {
    private final int bgColor;
    private final int hoverColor;
    private final int textColor;

    public ModernButton(int x, int y, int w, int h, class_2561 label, class_4185.class_4241 onPress, int bgColor, int hoverColor,
            int textColor) {
        super(x, y, w, h, label, onPress, class_4185.field_40754);
        this.bgColor = bgColor;
        this.hoverColor = hoverColor;
        this.textColor = textColor;
    }

    @Override
    public void method_75752(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Modern Flat background
        int col = method_25367() ? hoverColor : bgColor;
        // When field_22763 is false the RGB bits are kept and the alpha is forced to 0xAA, so
        // 0xFF3366CC becomes 0xAA3366CC.
        if (!field_22763)
            col = (col & 0x00FFFFFF) | 0xAA000000;

        // Background
        guiGraphics.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), col);

        // Subtle border
        int border = 0x33000000;
        // The four strips are drawn after the fill so the 0x33 black darkens its edges. They
        // overlap at the corners, which are darkened twice.
        guiGraphics.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + 1, border); // top
        guiGraphics.method_25294(method_46426(), method_46427() + method_25364() - 1, method_46426() + method_25368(), method_46427() + method_25364(), border); // bottom
        guiGraphics.method_25294(method_46426(), method_46427(), method_46426() + 1, method_46427() + method_25364(), border); // left
        guiGraphics.method_25294(method_46426() + method_25368() - 1, method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), border); // right

        // Text
        int colText = field_22763 ? textColor : 0xFFBBBBBB;
        int cx = method_46426() + method_25368() / 2;
        // With a height of 20, cy = y + (20 - 8) / 2 = y + 6. Integer division drops the half
        // pixel for odd heights.
        int cy = method_46427() + (method_25364() - 8) / 2;
        // cx is the button's middle, so this call receives the centre point rather than a left
        // edge.
        guiGraphics.method_27534(class_310.method_1551().field_1772, method_25369(), cx, cy, colText);
    }
}
