/*
 * Shows a 16-color palette as clickable tiles. Clicking a tile only changes the pending color; Set
 * Color hands that color to the callback and Cancel discards it, and both then switch back to the
 * parent screen. The render pass draws a preview box with the hex value above the grid and
 * outlines the tile whose color equals the pending one.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.client.gui.components.ModernButton;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ColorPickerScreen extends class_437 {
    public interface ColorCallback { void onColorPicked(int argb); }

    private final class_437 parent;
    private final ColorCallback callback;
    /**
     * Starts at the caller's color, which need not be in the palette; in that case no tile is
     * outlined.
     */
    private int selectedColor;
    private final List<ColorTile> tiles = new ArrayList<>();

    public ColorPickerScreen(class_437 parent, int initialArgb, ColorCallback cb) {
        super(class_2561.method_43470("Pick Color"));
        this.parent = parent;
        this.callback = cb;
        this.selectedColor = initialArgb;
    }

    private static class ColorTile extends ModernButton {
        final int color;
        /**
         * Tiles are square with an empty label, and their hover color is the tile color moved 15%
         * toward white.
         */
        ColorTile(int x, int y, int size, int color, class_4185.class_4241 press) {
            super(x, y, size, size, class_2561.method_43470(""), press, color, lighten(color, 0.15f), 0xFFFFFFFF);
            this.color = color;
        }
    }

    /**
     * Moves each RGB channel toward 255 by the given fraction and forces full alpha; e.g. channel
     * 0xAA (170) with 0.15 becomes 170 + 85*0.15 = 182.75, truncated to 182.
     */
    private static int lighten(int col, float amt) {
        int r = (col >> 16) & 0xFF;
        int g = (col >> 8) & 0xFF;
        int b = col & 0xFF;
        r = (int)(r + (255 - r) * amt);
        g = (int)(g + (255 - g) * amt);
        b = (int)(b + (255 - b) * amt);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    @Override
    protected void method_25426() {
        // Cleared so that a repeated init does not keep old tiles in the highlight list.
        this.tiles.clear();
        int[] palette = new int[] {
                0xFF000000, 0xFFFFFFFF, 0xFFAA0000, 0xFF00AA00,
                0xFF0000AA, 0xFFFFAA00, 0xFFAA00AA, 0xFF00AAAA,
                0xFF555555, 0xFFAAAAAA, 0xFFFF5555, 0xFF55FF55,
                0xFF5555FF, 0xFFFFFF55, 0xFFFF55FF, 0xFF55FFFF
        };
        int cols = 8;
        int tile = 18;
        int pad = 6;
        // With 8 columns of 18-pixel tiles and 6-pixel gaps the grid is 8*18 + 7*6 = 186 pixels
        // wide and centered horizontally; the 16 colors fill two rows.
        int gridW = cols * tile + (cols - 1) * pad;
        int startX = this.field_22789 / 2 - gridW / 2;
        int startY = this.field_22790 / 2 - 40;

        for (int i = 0; i < palette.length; i++) {
            int row = i / cols;
            int col = i % cols;
            int x = startX + col * (tile + pad);
            int y = startY + row * (tile + pad);
            int color = palette[i];
            // color is a per-iteration local, so each lambda keeps its own tile's color.
            ColorTile t = new ColorTile(x, y, tile, color, b -> {
                this.selectedColor = color;
            });
            this.method_37063(t);
            this.tiles.add(t);
        }

        int centerX = this.field_22789 / 2;
        // The buttons sit 16 pixels below the two tile rows, which take 24 pixels each including
        // the gap.
        this.method_37063(new ModernButton(centerX - 100, startY + (tile + pad) * 2 + 16, 90, 20, class_2561.method_43470("Set Color"), b -> {
            // A null callback is allowed; the screen still returns to the parent.
            if (this.callback != null) this.callback.onColorPicked(this.selectedColor);
            class_310.method_1551().method_1507(this.parent);
        }, 0xFF2D7CF6, 0xFF3E8CFF, 0xFFFFFFFF));
        this.method_37063(new ModernButton(centerX + 10, startY + (tile + pad) * 2 + 16, 90, 20, class_2561.method_43470("Cancel"), b -> {
            class_310.method_1551().method_1507(this.parent);
        }, 0xFF6C6C6C, 0xFF888888, 0xFFFFFFFF));
    }

    @Override
    public void method_25394(class_332 gg, int mouseX, int mouseY, float partialTicks) {
        super.method_25394(gg, mouseX, mouseY, partialTicks);
        int centerX = this.field_22789 / 2;
        gg.method_27534(this.field_22793, this.field_22785, centerX, this.field_22790 / 2 - 72, 0xFFFFFFFF);

        // Current color preview
        int preview = this.selectedColor;
        int previewX = centerX - 40;
        int previewY = this.field_22790 / 2 - 96;
        gg.method_25294(previewX - 1, previewY - 1, previewX + 81, previewY + 21, 0xFF000000);
        // The pending color is drawn with its own alpha, while the hex label masks alpha off and
        // shows only six RGB digits.
        gg.method_25294(previewX, previewY, previewX + 80, previewY + 20, preview);
        gg.method_27534(this.field_22793, class_2561.method_43470(String.format("#%06X", (0xFFFFFF & preview))), centerX, previewY - 12, 0xFFFFFFFF);

        // Highlight selected tile
        for (ColorTile t : this.tiles) {
            // Matches on the full ARGB value and stops at the first match; the tile is drawn again
            // afterwards so the white and black frames do not cover it.
            if (t.color == this.selectedColor) {
                gg.method_25294(t.method_46426() - 2, t.method_46427() - 2, t.method_46426() + t.method_25368() + 2, t.method_46427() + t.method_25364() + 2, 0xFFFFFFFF);
                gg.method_25294(t.method_46426() - 1, t.method_46427() - 1, t.method_46426() + t.method_25368() + 1, t.method_46427() + t.method_25364() + 1, 0xFF000000);
                t.method_25394(gg, mouseX, mouseY, partialTicks);
                break;
            }
        }
    }

    /**
     * Returns false here, as the other screens in this package do.
     */
    @Override
    public boolean method_25421() { return false; }
}
