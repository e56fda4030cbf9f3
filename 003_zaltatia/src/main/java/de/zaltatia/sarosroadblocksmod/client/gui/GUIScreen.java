/*
 * The brush screen shows a scrollable grid of textured buttons plus rotate, remove and two scroll
 * buttons. Each click sends an action id and the menu's block position to the server through
 * GUIButtonMessage. The static grid order and the id map decide what appears where and which id a
 * click sends. The scroll offset lives in scrollRows, and rebuildGrid is the only place that
 * clamps it and recreates the grid buttons. Every created button is also stored in the static map
 * shared with GUIMenu.
 */
package de.zaltatia.sarosroadblocksmod.client.gui;

import de.zaltatia.sarosroadblocksmod.SarosRoadBlocksModMod;
import de.zaltatia.sarosroadblocksmod.config.ModConfigs;
import de.zaltatia.sarosroadblocksmod.network.GUIButtonMessage;
import de.zaltatia.sarosroadblocksmod.world.inventory.GUIMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_344;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_8666;

public class GUIScreen extends class_465<GUIMenu> {
    /**
     * This is a static map shared with GUIMenu. Each button is stored under a "button:" key, and
     * grid keys are overwritten on every rebuild.
     */
    private final static HashMap<String, Object> guistate = GUIMenu.guistate;
    /**
     * List order decides grid position, while the separate map decides the id sent. For example,
     * "ecke_white" is sixth in the grid but sends 29, and the yellow cross is 27th but sends 25.
     */
    private final static List<String> GRID_ITEMS = new ArrayList<>();
    private final static Map<String, Integer> GRID_ACTIONS = new HashMap<>();
    private final static int COLS = 5;
    private final static int BTN_SIZE = 32;
    private final static int PADDING = 6;
    private final class_1937 world;
    private final int x, y, z;
    private final class_1657 entity;
    private final List<class_344> gridButtons = new ArrayList<>();
    private class_4185 button_rotate;
    private class_4185 button_remove;
    private int scrollRows = 0; // vertical scroll offset in rows

    static {
        // Grid entries in display order
        GRID_ITEMS.add("road_block_linie");
        GRID_ITEMS.add("road_block_linie1");
        GRID_ITEMS.add("d");
        GRID_ITEMS.add("road_block_linie_cross");
        GRID_ITEMS.add("23");
        GRID_ITEMS.add("ecke_white");
        GRID_ITEMS.add("24");
        GRID_ITEMS.add("26");
        GRID_ITEMS.add("27");
        GRID_ITEMS.add("28");
        GRID_ITEMS.add("29");
        GRID_ITEMS.add("30");
        GRID_ITEMS.add("108");
        GRID_ITEMS.add("110");
        GRID_ITEMS.add("2");
        GRID_ITEMS.add("tt0");
        GRID_ITEMS.add("tt1");
        GRID_ITEMS.add("tt2");
        GRID_ITEMS.add("tt3");
        GRID_ITEMS.add("tt4");
        GRID_ITEMS.add("tt5");
        GRID_ITEMS.add("tt6");
        GRID_ITEMS.add("tt7");
        GRID_ITEMS.add("arrow");
        GRID_ITEMS.add("road_block_linie_ecke_yellow");
        GRID_ITEMS.add("road_block_linie_grad_eck_yellow");
        GRID_ITEMS.add("road_block_linie_cross_yellow");
        GRID_ITEMS.add("road_block_linie_yellow");

        // Map items to the action ids sent via GUIButtonMessage
        GRID_ACTIONS.put("road_block_linie", 2);
        GRID_ACTIONS.put("road_block_linie1", 3);
        GRID_ACTIONS.put("d", 4);
        GRID_ACTIONS.put("road_block_linie_cross", 5);
        GRID_ACTIONS.put("23", 6);
        GRID_ACTIONS.put("24", 7);
        GRID_ACTIONS.put("26", 8);
        GRID_ACTIONS.put("27", 9);
        GRID_ACTIONS.put("28", 10);
        GRID_ACTIONS.put("29", 11);
        GRID_ACTIONS.put("30", 12);
        GRID_ACTIONS.put("108", 13);
        GRID_ACTIONS.put("110", 14);
        GRID_ACTIONS.put("2", 15);
        GRID_ACTIONS.put("tt0", 16);
        GRID_ACTIONS.put("tt1", 17);
        GRID_ACTIONS.put("tt2", 18);
        GRID_ACTIONS.put("tt3", 19);
        GRID_ACTIONS.put("tt4", 20);
        GRID_ACTIONS.put("tt5", 21);
        GRID_ACTIONS.put("tt6", 22);
        GRID_ACTIONS.put("tt7", 23);
        GRID_ACTIONS.put("arrow", 24);
        GRID_ACTIONS.put("road_block_linie_ecke_yellow", 26);
        GRID_ACTIONS.put("road_block_linie_cross_yellow", 25);
        GRID_ACTIONS.put("road_block_linie_grad_eck_yellow", 27);
        GRID_ACTIONS.put("road_block_linie_yellow", 28);
        GRID_ACTIONS.put("ecke_white", 29);
    }

    public GUIScreen(GUIMenu container, class_1661 inventory, class_2561 text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // The background size is 500 by 436. The base class centres that area, which sets the left
        // and top origin that every button offset below is measured from.
        this.field_2792 = 500;
        this.field_2779 = 436;
    }

    /**
     * Left empty so the base class does not draw its default title and inventory labels.
     */
    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The game draws the background before this method; then widgets, then the hover
        // outline. The tooltip comes last so it stays on top.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTicks);
        // white outline around the hovered grid button
        for (class_344 btn : gridButtons) {
            // Grid buttons use the same image for the focused and unfocused look, so hovering
            // changes nothing visually by itself. This one-pixel white frame just outside the
            // button provides the highlight.
            if (btn.method_49606()) {
                int bx = btn.method_46426();
                int by = btn.method_46427();
                int w = btn.method_25368();
                int h = btn.method_25364();
                // The top and bottom strips are w + 2 wide so they cover the corners, while the
                // side strips span only the button height.
                guiGraphics.method_25294(bx - 1, by - 1, bx + w + 1, by, 0xFFFFFFFF);
                guiGraphics.method_25294(bx - 1, by + h, bx + w + 1, by + h + 1, 0xFFFFFFFF);
                guiGraphics.method_25294(bx - 1, by, bx, by + h, 0xFFFFFFFF);
                guiGraphics.method_25294(bx + w, by, bx + w + 1, by + h, 0xFFFFFFFF);
            }
        }
        this.method_2380(guiGraphics, mouseX, mouseY);
    }

    /**
     * Also empty, so no panel texture is drawn behind the widgets.
     */
    @Override
    protected void method_2389(class_332 guiGraphics, float partialTicks, int gx, int gy) {
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Rotate sends action 0 and remove sends action 1, both for the position the menu was
        // opened at; what those actions do is decided on the receiving side.
        button_rotate = class_4185.method_46430(class_2561.method_43471("gui.saros_road_blocks_mod.gui.button_rotate"), e -> {
            if (ModConfigs.debugBrush) {
                SarosRoadBlocksModMod.LOGGER.info("[BrushGUI] click rotate (0) at {} {} {}", x, y, z);
            }
            GUIButtonMessage.sendToServer(0, x, y, z);
        }).method_46434(this.field_2776 + 395, this.field_2800 + 109, 56, 20).method_46431();
        guistate.put("button:button_rotate", button_rotate);
        this.method_37063(button_rotate);

        button_remove = class_4185.method_46430(class_2561.method_43471("gui.saros_road_blocks_mod.gui.button_remove"), e -> {
            if (ModConfigs.debugBrush) {
                SarosRoadBlocksModMod.LOGGER.info("[BrushGUI] click remove (1) at {} {} {}", x, y, z);
            }
            GUIButtonMessage.sendToServer(1, x, y, z);
        }).method_46434(this.field_2776 + 395, this.field_2800 + 138, 56, 20).method_46431();
        guistate.put("button:button_remove", button_remove);
        this.method_37063(button_remove);

        // Scroll controls on the right side of grid (two compact arrow buttons)
        class_4185 scrollUp = class_4185.method_46430(class_2561.method_43470("▲"), btn -> {
            // Scrolling up is guarded at zero; scrolling down is not, because rebuildGrid
            // immediately clamps scrollRows back into range.
            if (scrollRows > 0) { scrollRows--; rebuildGrid(); }
        }).method_46434(this.field_2776 + 395, this.field_2800 + 180, 20, 20).method_46431();
        class_4185 scrollDown = class_4185.method_46430(class_2561.method_43470("▼"), btn -> {
            scrollRows++; rebuildGrid();
        }).method_46434(this.field_2776 + 395 + 36, this.field_2800 + 180, 20, 20).method_46431();
        this.method_37063(scrollUp);
        this.method_37063(scrollDown);

        rebuildGrid();
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // verticalAmount > 0: scroll up, < 0: scroll down
        if (verticalAmount < 0) {
            scrollRows++;
        } else if (scrollRows > 0) {
            scrollRows--;
        }
        rebuildGrid();
        return true;
    }

    private void rebuildGrid() {
        // Remove old grid buttons
        for (class_344 b : gridButtons) {
            // Old grid buttons must leave the screen before new ones are added; otherwise each
            // rebuild would stack another clickable set on the same spots.
            this.method_37066(b);
        }
        gridButtons.clear();

        int startX = this.field_2776 + 20; // left edge of grid buttons
        int startY = this.field_2800 + 60; // top edge of grid buttons

        // Eight rows of five give 40 slots. With 28 items everything fits, so the offset stays
        // at 0.
        int availableRows = 8;
        // This is ceiling division: 28 items in 5 columns give (28 + 4) / 5 = 6 rows.
        int totalRows = (GRID_ITEMS.size() + COLS - 1) / COLS;
        // With more than 40 items, the offset could not go past totalRows - 8, so the last row
        // would always end the view. Any scroll-down click beyond that point is undone here.
        scrollRows = Math.max(0, Math.min(scrollRows, totalRows - availableRows));
        int firstIndex = scrollRows * COLS;
        // Capping at the list size allows a partly filled last row.
        int lastIndex = Math.min(GRID_ITEMS.size(), firstIndex + availableRows * COLS);

        for (int i = firstIndex; i < lastIndex; i++) {
            String id = GRID_ITEMS.get(i);
            int local = i - firstIndex;
            int row = local / COLS;
            int col = local % COLS;
            // Each cell is 38 pixels (a 32-pixel button plus a 6-pixel gap). For example, item 7
            // with no scroll is local 7, row 1, column 2, so it lands at left + 96, top + 98.
            int btnX = startX + col * (BTN_SIZE + PADDING);
            int btnY = startY + row * (BTN_SIZE + PADDING);
            class_2960 atlas = class_2960.method_60655("saros_road_blocks_mod", "textures/screens/atlas/imagebutton_" + id + ".png");
            // -1 marks an item without a mapped action; its button is drawn, but clicks send
            // nothing. Every current grid item has a mapping.
            final int actionId = GRID_ACTIONS.getOrDefault(id, -1);
            class_8666 sprites = new class_8666(atlas, atlas);
            class_344 btn = new class_344(btnX, btnY, BTN_SIZE, BTN_SIZE, sprites, e -> {
                if (actionId >= 0) {
                    if (ModConfigs.debugBrush) {
                        SarosRoadBlocksModMod.LOGGER.info("[BrushGUI] click id={} at {} {} {}", actionId, x, y, z);
                    }
                    GUIButtonMessage.sendToServer(actionId, x, y, z);
                }
            });
            // Each rebuild replaces the stored button under the same key, so the shared map always
            // points at the button that is currently displayed.
            guistate.put("button:grid:" + id, btn);
            this.method_37063(btn);
            gridButtons.add(btn);
        }
    }
}
