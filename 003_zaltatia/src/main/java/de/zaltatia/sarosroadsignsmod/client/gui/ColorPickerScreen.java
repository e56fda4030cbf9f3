/*
 * Shows a palette picker. init lays out sixteen fixed ARGB swatches as clickable tiles, and
 * clicking a tile stores its color in selectedColor. Each frame draws a preview of that color and
 * outlines the matching tile. Set Color passes selectedColor to the callback and then returns to
 * the parent screen. Cancel returns without calling back, so the caller keeps its old color.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.client.gui.components.ModernButton;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ColorPickerScreen extends Screen {
    private final Screen parent;
    private final ColorCallback callback;
    /**
     * Starts as the caller's color, which need not be in the palette; in that case no tile is
     * outlined until one is clicked.
     */
    private int selectedColor;
    private final List<ColorTile> tiles = new ArrayList<>();

    @Override
    public boolean isPauseScreen() { return false; }

    public ColorPickerScreen(Screen parent, int initialArgb, ColorCallback cb) {
        super(Component.literal("Pick Color"));
        this.parent = parent;
        this.callback = cb;
        this.selectedColor = initialArgb;
    }

    private static class ColorTile extends ModernButton {
        final int color;
        ColorTile(int x, int y, int size, int color, Button.OnPress press) {
            super(x, y, size, size, Component.literal(""), press, color, lighten(color, 0.15f), 0xFFFFFFFF);
            this.color = color;
        }
    }

    /**
     * Moves each RGB channel the given fraction toward 255 and forces full alpha; e.g. a channel
     * of 170 with 0.15 becomes 170 + 85 * 0.15 = 182 after truncation.
     */
    private static int lighten(int col, float amt) {
        int r = (col >> 16) & 0xFF, g = (col >> 8) & 0xFF, b = col & 0xFF;
        r = (int)(r + (255 - r) * amt);
        g = (int)(g + (255 - g) * amt);
        b = (int)(b + (255 - b) * amt);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    @Override
    protected void init() {
        tiles.clear();
        int[] palette = new int[]{
                0xFF000000, 0xFFFFFFFF, 0xFFAA0000, 0xFF00AA00, 0xFF0000AA, 0xFFFFAA00, 0xFFAA00AA, 0xFF00AAAA,
                0xFF555555, 0xFFAAAAAA, 0xFFFF5555, 0xFF55FF55, 0xFF5555FF, 0xFFFFFF55, 0xFFFF55FF, 0xFF55FFFF
        };
        int cols = 8; int tile = 18; int pad = 6;
        // With 8 columns of 18 px tiles and 6 px gaps the grid is 8*18 + 7*6 = 186 px wide, so
        // startX sits half that width left of center.
        int gridW = cols*tile + (cols-1)*pad;
        int startX = this.width/2 - gridW/2;
        int startY = this.height/2 - 40;
        for (int i=0;i<palette.length;i++) {
            // Sixteen colors over 8 columns give two rows, at startY and startY + 24.
            int row = i/cols, col = i%cols;
            int x = startX + col*(tile+pad);
            int y = startY + row*(tile+pad);
            final int color = palette[i];
            ColorTile t = new ColorTile(x, y, tile, color, b -> this.selectedColor = color);
            this.addRenderableWidget(t);
            tiles.add(t);
        }

        int centerX = this.width/2;
        // The buttons sit at startY + 2*24 + 16, below both rows; the callback runs before the
        // switch back to the parent.
        this.addRenderableWidget(new ModernButton(centerX-100, startY + 2*(tile+pad) + 16, 90, 20, Component.literal("Set Color"), btn -> {
            if (callback != null) callback.onColorPicked(selectedColor);
            Minecraft.getInstance().setScreen(parent);
        }, 0xFF2D7CF6, 0xFF3E8CFF, 0xFFFFFFFF));
        this.addRenderableWidget(new ModernButton(centerX+10, startY + 2*(tile+pad) + 16, 90, 20, Component.literal("Cancel"), btn -> {
            Minecraft.getInstance().setScreen(parent);
        }, 0xFF6C6C6C, 0xFF888888, 0xFFFFFFFF));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor gg, int mouseX, int mouseY, float partialTicks) {
        super.extractRenderState(gg, mouseX, mouseY, partialTicks);
        int centerX = this.width/2;
        gg.text(this.font, this.title, centerX, this.height/2 - 72, 0xFFFFFFFF);
        // Preview swatch
        int preview = selectedColor;
        int previewX = centerX - 40, previewY = this.height/2 - 96;
        gg.fill(previewX-1, previewY-1, previewX+81, previewY+21, 0xFF000000);
        gg.fill(previewX, previewY, previewX+80, previewY+20, preview);
        gg.text(this.font, Component.literal(String.format("#%06X", preview & 0xFFFFFF)), centerX, previewY - 12, 0xFFFFFFFF);

        // Selected border
        for (ColorTile t : tiles) {
            // Only an exact ARGB match counts. It draws a white frame, then a black frame, and
            // repaints the tile color over the button, stopping at the first match.
            if (t.color == selectedColor) {
                gg.fill(t.getX()-2, t.getY()-2, t.getX()+t.getWidth()+2, t.getY()+t.getHeight()+2, 0xFFFFFFFF);
                gg.fill(t.getX()-1, t.getY()-1, t.getX()+t.getWidth()+1, t.getY()+t.getHeight()+1, 0xFF000000);
                gg.fill(t.getX(), t.getY(), t.getX()+t.getWidth(), t.getY()+t.getHeight(), t.color);
                break;
            }
        }
    }

    public interface ColorCallback { void onColorPicked(int color); }
}
