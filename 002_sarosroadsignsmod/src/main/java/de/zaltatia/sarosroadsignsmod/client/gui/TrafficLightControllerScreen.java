/*
 * Shows an editable copy of a controller block entity's linked lights as a paged list of rows,
 * each with a button that flips that light's reversed flag. The constructor copies every link, so
 * edits stay local until Save sends the whole list with the block's position through
 * TrafficLightConfigPayload and closes; Cancel closes without sending. method_25426 sizes the
 * panel and derives how many rows fit, then rebuildButtons recreates the widgets from the current
 * list and scrollOffset. Each toggle, arrow click and wheel step changes that state and rebuilds.
 * method_25394 draws labels for the same visible slice, so both must keep identical row geometry.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.block.entity.TrafficLightControlerBlockEntity;
import de.zaltatia.sarosroadsignsmod.client.gui.components.ModernButton;
import de.zaltatia.sarosroadsignsmod.network.payloads.TrafficLightConfigPayload;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * Client-only config screen – no logic here, only rendering + packet dispatch.
 * <p>
 * Buttons per light row:
 * [A →] / [B →]  – click to toggle reversed.
 * <p>
 * GUI has a scrollable list (scroll via mouse wheel or up/down buttons)
 * with a limited number of visible lights at once.
 */
public class TrafficLightControllerScreen extends class_437 {

    /**
     * Kept only for its position, which Save sends together with the edited list.
     */
    private final TrafficLightControlerBlockEntity blockEntity;
    /**
     * Local copy of linked lights – sent back to server on Save.
     */
    private final List<TrafficLightControlerBlockEntity.LinkedLight> lights = new ArrayList<>();

    /**
     * Panel size and top-left corner, set in method_25426 and read by every layout and draw step;
     * all are zero until it runs.
     */
    private int guiW, guiH;
    private int guiLeft, guiTop;

    /**
     * Index of the first visible light; arrows and the wheel only move it while it stays between 0
     * and lights.size() - lightsPerPage.
     */
    private int scrollOffset = 0;
    /**
     * How many rows can fit in the available content area.
     */
    private int lightsPerPage = 5;

    /**
     * Copies each link into a new LinkedLight, so toggling reversed here does not change the block
     * entity's own objects.
     */
    public TrafficLightControllerScreen(TrafficLightControlerBlockEntity be) {
        super(class_2561.method_43470("Traffic Light Controller"));
        this.blockEntity = be;
        for (TrafficLightControlerBlockEntity.LinkedLight ll : be.getLinkedLights()) {
            this.lights.add(new TrafficLightControlerBlockEntity.LinkedLight(ll.pos, ll.reversed));
        }
    }

    public static void open(TrafficLightControlerBlockEntity be) {
        class_310.method_1551().method_1507(new TrafficLightControllerScreen(be));
    }

    @Override
    protected void method_25426() {
        // Panel is capped at 280x320 with at least 10px of margin on each side, e.g. a 300x200
        // window gives 280x180 placed at (10, 10).
        guiW = Math.min(280, this.field_22789 - 20);
        guiH = Math.min(320, this.field_22790 - 20);
        guiLeft = (this.field_22789 - guiW) / 2;
        guiTop = (this.field_22790 - guiH) / 2;

        // Available height for the list (leave room for title ~30px and footer ~34px)
        int headerH = 30;
        int footerH = 34;
        int available = guiH - headerH - footerH;
        int rowH = 28;
        // Rows are 28px tall and at least one row is kept even in a very short panel; e.g. guiH
        // 180 leaves 116px, giving 4 rows.
        this.lightsPerPage = Math.max(1, available / rowH);

        // Must run after the geometry above, since every button position derives from guiLeft,
        // guiTop, guiW and guiH.
        rebuildButtons();
    }

    private void rebuildButtons() {
        method_37067();
        // Rows start 4px below the 30px header, matching entryY in method_25394 so each button
        // lines up with its position label.
        int labelY = guiTop + headerHeight() + 4;

        // Negative if scrollOffset exceeds the list size, in which case no rows are built;
        // otherwise at most lightsPerPage.
        int visibleCount = Math.min(lightsPerPage, lights.size() - scrollOffset);
        for (int i = 0; i < visibleCount; i++) {
            int idx = i + scrollOffset;
            if (idx >= lights.size()) break;
            // Captured as a final index because the lambda runs later; it reads the list element
            // at click time rather than the ll snapshot.
            final int lightIdx = idx;
            final TrafficLightControlerBlockEntity.LinkedLight ll = lights.get(idx);

            int entryY = labelY + i * 28;

            // Phase toggle button: A → / B → (click to toggle)
            int toggleW = 50;
            // Label and colour show the current state: reversed gives B in blue, otherwise A in
            // green; hover adds 0x111111, e.g. 0xFF44AA44 becomes 0xFF55BB55.
            String phaseLabel = ll.reversed ? "B" : "A";
            int btnColor = ll.reversed ? 0xFF5588DD : 0xFF44AA44;
            this.method_37063(new ModernButton(
                    guiLeft + guiW - toggleW - 10, entryY, toggleW, 20,
                    class_2561.method_43470(phaseLabel + " →"),
                    b -> {
                        // Flips the flag on the local copy only, then rebuilds so this button's
                        // label and colour show the new value.
                        lights.get(lightIdx).reversed = !lights.get(lightIdx).reversed;
                        rebuildButtons();
                    },
                    btnColor, btnColor + 0x111111, 0xFFFFFFFF
            ));
        }

        // Scroll arrows
        if (lights.size() > lightsPerPage) {
            // Arrows appear only when the list overflows one page; the up arrow sits just above
            // the first row and is hidden at offset 0.
            int upY = guiTop + headerHeight() - 2;
            if (scrollOffset > 0) {
                this.method_37063(new ModernButton(
                        guiLeft + guiW - 22, upY, 16, 14,
                        class_2561.method_43470("▲"),
                        b -> {
                            scrollOffset--;
                            rebuildButtons();
                        },
                        0xFF333333, 0xFF555555, 0xFFCCCCCC
                ));
            }
            int downY = guiTop + headerHeight() + lightsPerPage * 28;
            // Down arrow, placed below the last row, shows while lights remain past the page; e.g.
            // 7 lights with 4 per page stop at offset 3.
            if (scrollOffset + lightsPerPage < lights.size()) {
                this.method_37063(new ModernButton(
                        guiLeft + guiW - 22, downY, 16, 14,
                        class_2561.method_43470("▼"),
                        b -> {
                            scrollOffset++;
                            rebuildButtons();
                        },
                        0xFF333333, 0xFF555555, 0xFFCCCCCC
                ));
            }
        }

        // Save / Cancel
        int bottomY = guiTop + guiH - 28;
        // Two buttons split the width minus 30px: 10px on each side and 10px between them.
        int btnW = (guiW - 30) / 2;
        this.method_37063(new ModernButton(
                guiLeft + 10, bottomY, btnW, 20,
                class_2561.method_43470("Save"),
                b -> {
                    TrafficLightConfigPayload.sendToServer(blockEntity.method_11016(), lights);
                    method_25419();
                },
                0xFF2D7CF6, 0xFF3E8CFF, 0xFFFFFFFF
        ));
        this.method_37063(new ModernButton(
                guiLeft + guiW - btnW - 10, bottomY, btnW, 20,
                class_2561.method_43470("Cancel"),
                b -> method_25419(),
                0xFF3A3A3A, 0xFF4A4A4A, 0xFFCCCCCC
        ));
    }

    /**
     * Shared header offset used by both button layout and drawing; must stay equal to headerH in
     * method_25426.
     */
    private int headerHeight() {
        return 30;
    }

    @Override
    public void method_25420(class_332 g, int mouseX, int mouseY, float partial) {
        super.method_25420(g, mouseX, mouseY, partial);

        // Panel
        g.method_25294(guiLeft, guiTop, guiLeft + guiW, guiTop + guiH, 0xCC000000);
        g.method_73198(guiLeft, guiTop, guiW, guiH, 0xFF666666);
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partial) {
        super.method_25394(g, mouseX, mouseY, partial);
        // Title
        g.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, guiTop + 8, 0xFFFFFFFF);

        // Separator line
        g.method_25294(guiLeft + 5, guiTop + 22, guiLeft + guiW - 5, guiTop + 23, 0xFF555555);

        int labelX = guiLeft + 12;
        // Same offset as rebuildButtons; rows here start at headerY + 4 with 28px spacing so
        // labels match the toggle buttons.
        int headerY = guiTop + headerHeight();

        // Section header
        g.method_25303(this.field_22793, "Linked Traffic Lights (" + lights.size() + "):", labelX, headerY - 10, 0xFFFFFFFF);

        // With no links only this hint appears; the row loop below then runs zero times.
        if (lights.isEmpty()) {
            g.method_25303(this.field_22793, "Use Tuner to link traffic lights", labelX + 5, headerY + 10, 0xFF888888);
        }

        int visibleCount = Math.min(lightsPerPage, lights.size() - scrollOffset);
        for (int i = 0; i < visibleCount; i++) {
            int idx = i + scrollOffset;
            if (idx >= lights.size()) break;
            TrafficLightControlerBlockEntity.LinkedLight ll = lights.get(idx);
            int entryY = headerY + 4 + i * 28;

            // Row background
            g.method_25294(guiLeft + 8, entryY - 2, guiLeft + guiW - 8, entryY + 22, 0x22FFFFFF);

            // Position label
            class_2338 p = ll.pos;
            // Numbering is 1-based over the whole list, so it keeps counting after scrolling, e.g.
            // the first row at offset 3 reads 4.
            String posText = (idx + 1) + ". [" + p.method_10263() + ", " + p.method_10264() + ", " + p.method_10260() + "]";
            g.method_25303(this.field_22793, posText, labelX + 4, entryY + 6, 0xFFCCCCCC);
        }

        // Hint text
        g.method_25303(this.field_22793, "A = main   B = cross direction",
                guiLeft + 10, guiTop + guiH - 50, 0xFF888888);

        super.method_25394(g, mouseX, mouseY, partial);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // A negative wheel value scrolls down one row and a positive one up, bounded like the
        // arrows; the event is consumed only when the offset changes, otherwise the superclass
        // handles it.
        if (scrollY < 0 && scrollOffset + lightsPerPage < lights.size()) {
            scrollOffset++;
            rebuildButtons();
            return true;
        } else if (scrollY > 0 && scrollOffset > 0) {
            scrollOffset--;
            rebuildButtons();
            return true;
        }
        return super.method_25401(mouseX, mouseY, scrollX, scrollY);
    }


    @Override
    public boolean method_25421() {
        return false;
    }
}
