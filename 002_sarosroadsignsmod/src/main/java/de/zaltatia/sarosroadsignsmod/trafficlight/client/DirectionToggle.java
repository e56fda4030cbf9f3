package de.zaltatia.sarosroadsignsmod.trafficlight.client;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

/**
 * A modern two-option toggle for direction A / B.
 * Click on the left side for A, right side for B.
 * The active side is highlighted.
 */
public class DirectionToggle extends AbstractWidget {

    private boolean directionB; // false = A, true = B
    private final Consumer<Boolean> onChange;

    private static final int COLOR_A = 0xFF55FF55;       // Green accent for A
    private static final int COLOR_B = 0xFF5599FF;       // Blue accent for B
    private static final int BG_OFF = 0xFF2A2A2A;
    private static final int BG_HOVER = 0xFF3A3A3A;
    private static final int BORDER = 0xFF555555;
    private static final int BORDER_HOVER = 0xFF888888;

    private static final int CHECK_BOX_SIZE = 14;

    public DirectionToggle(int x, int y, int width, int height, boolean directionB, Consumer<Boolean> onChange) {
        super(x, y, width, height, Component.empty());
        this.directionB = directionB;
        this.onChange = onChange;
    }

    public boolean isDirectionB() {
        return directionB;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        // Integer midpoint, so a click exactly on it selects B. For example, x=100 and width 90
        // give midX 145, and a click at 145 picks B.
        int midX = getX() + getWidth() / 2;
        if (mouseX < midX) {
            // Clicked left side → select A
            if (directionB) {
                directionB = false;
                onChange.accept(false);
            }
        } else {
            // Clicked right side → select B
            if (!directionB) {
                directionB = true;
                onChange.accept(true);
            }
        }
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int x = getX();
        int y = getY();
        int w = getWidth();
        int h = getHeight();
        // Integer halving. Each half's outline is halfW wide, while the right fill runs to x + w
        // and takes any odd leftover pixel.
        int halfW = w / 2;

        // Hover tints only the inactive half. The active half keeps its accent colours whether
        // hovered or not.
        boolean hovered = this.isHoveredOrFocused();

        // --- Left half: Direction A ---
        boolean aActive = !directionB;
        int aBg = aActive ? 0xFF1A3A1A : (hovered ? BG_HOVER : BG_OFF);
        int aBorder = aActive ? COLOR_A : (hovered ? BORDER_HOVER : BORDER);

        // Background
        graphics.fill(x, y, x + halfW, y + h, aBg);
        // Border outline
        graphics.renderOutline(x, y, halfW, h, aBorder);

        // Checkbox and label
        int checkAx = x + 4;
        // Vertically centres the 14 px box. With h=20 it sits 3 px below the top.
        int checkAy = y + (h - CHECK_BOX_SIZE) / 2;
        if (aActive) {
            drawCheckmark(graphics, checkAx, checkAy, COLOR_A);
        } else {
            drawEmptyBox(graphics, checkAx, checkAy, BORDER);
        }
        // (h - 8) / 2 treats the text as 8 px tall. With h=20 the label sits 6 px down, 4 px right
        // of the box.
        graphics.drawString(Minecraft.getInstance().font, "A",
                checkAx + CHECK_BOX_SIZE + 4,
                y + (h - 8) / 2,
                aActive ? COLOR_A : 0xFF888888);

        // --- Right half: Direction B ---
        boolean bActive = directionB;
        int bBg = bActive ? 0xFF1A2A3A : (hovered ? BG_HOVER : BG_OFF);
        int bBorder = bActive ? COLOR_B : (hovered ? BORDER_HOVER : BORDER);

        // Background
        graphics.fill(x + halfW, y, x + w, y + h, bBg);
        // Border outline
        graphics.renderOutline(x + halfW, y, halfW, h, bBorder);

        // Checkbox and label
        int checkBx = x + halfW + 4;
        int checkBy = y + (h - CHECK_BOX_SIZE) / 2;
        if (bActive) {
            drawCheckmark(graphics, checkBx, checkBy, COLOR_B);
        } else {
            drawEmptyBox(graphics, checkBx, checkBy, BORDER);
        }
        graphics.drawString(Minecraft.getInstance().font, "B",
                checkBx + CHECK_BOX_SIZE + 4,
                y + (h - 8) / 2,
                bActive ? COLOR_B : 0xFF888888);
    }

    /**
     * Draw a checkmark using filled rectangles (pixel check).
     */
    private void drawCheckmark(GuiGraphics graphics, int x, int y, int color) {
        // Check pixels stay inside the 14 px box. The short stroke covers (2,6)..(5,9) and the
        // long stroke covers (5,10)..(11,4), joining at column 5.
        int s = CHECK_BOX_SIZE;
        // Box background
        graphics.fill(x, y, x + s, y + s, 0xFF111111);
        // Box border
        graphics.renderOutline(x, y, s, s, color);
        // Draw a check (✓) with two line segments
        // Short segment (bottom-left to middle)
        for (int i = 0; i < 4; i++) {
            // One 1x1 pixel per step, moving down-right.
            graphics.fill(x + 2 + i, y + 6 + i, x + 3 + i, y + 7 + i, color);
        }
        // Long segment (middle to top-right)
        for (int i = 0; i < 7; i++) {
            // One 1x1 pixel per step, moving up-right from just below the short stroke's end.
            graphics.fill(x + 5 + i, y + 10 - i, x + 6 + i, y + 11 - i, color);
        }
    }

    /**
     * Draw an empty box (off state).
     */
    private void drawEmptyBox(GuiGraphics graphics, int x, int y, int color) {
        int s = CHECK_BOX_SIZE;
        graphics.fill(x, y, x + s, y + s, 0xFF111111);
        graphics.renderOutline(x, y, s, s, color);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        // The widget message is Component.empty(), so the narration has no label text.
        this.defaultButtonNarrationText(narrationElementOutput);
    }
}
