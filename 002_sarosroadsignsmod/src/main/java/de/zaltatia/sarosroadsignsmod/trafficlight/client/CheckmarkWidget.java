/*
 * A labelled toggle box that holds a checked flag. m_5716_ flips the flag and hands the new value
 * to onChange. m_87963_ draws a dark box with a coloured border, a pixel checkmark when checked,
 * and the label to the right.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight.client;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class CheckmarkWidget extends AbstractWidget {
    private boolean checked;
    private final String label;
    private final Consumer<Boolean> onChange;

    private static final int BOX_SIZE = 10;
    private static final int COLOR_CHECKED = 0xFF55FF55;
    private static final int COLOR_UNCHECKED = 0xFF666666;
    private static final int COLOR_HOVER = 0xFF888888;

    public CheckmarkWidget(int x, int y, String label, boolean checked, Consumer<Boolean> onChange) {
        // The width is 14 plus m_92895_ of the label, which covers the 10-pixel box and the
        // 4-pixel gap before the text at x + BOX_SIZE + 4.
        super(x, y, 14 + Minecraft.m_91087_().f_91062_.m_92895_(label), BOX_SIZE,
                Component.m_237113_(label));
        this.label = label;
        this.checked = checked;
        this.onChange = onChange;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        // The flag flips before the callback runs, so onChange gets the new state: true after the
        // first toggle from unchecked.
        checked = !checked;
        onChange.accept(checked);
    }

    @Override
    public void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_();
        int y = m_252907_();
        boolean hovered = m_198029_();

        // Checked wins over hover, so a checked box keeps its green border under the cursor.
        int borderColor = checked ? COLOR_CHECKED : (hovered ? COLOR_HOVER : COLOR_UNCHECKED);

        g.m_280509_(x, y, x + BOX_SIZE, y + BOX_SIZE, 0xFF111111);
        g.m_280637_(x, y, BOX_SIZE, BOX_SIZE, borderColor);

        if (checked) {
            // Draw checkmark pixel shape
            for (int i = 0; i < 3; i++) {
                // Short stroke: three one-pixel cells stepping down-right from (x+2, y+4) to (x+4,
                // y+6).
                g.m_280509_(x + 2 + i, y + 4 + i, x + 3 + i, y + 5 + i, COLOR_CHECKED);
            }
            for (int i = 0; i < 5; i++) {
                // Long stroke: five cells stepping up-right from (x+4, y+7) to (x+8, y+3),
                // starting just below the short stroke's end.
                g.m_280509_(x + 4 + i, y + 7 - i, x + 5 + i, y + 8 - i, COLOR_CHECKED);
            }
        }

        int textColor = hovered ? 0xFFFFFF : 0xAAAAAA;
        g.m_280488_(Minecraft.m_91087_().f_91062_, label, x + BOX_SIZE + 4, y + 1, textColor);
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
        this.m_168802_(output);
    }
}
