/*
 * Edits a controller's four phase durations, its redstone requirement (only in creative) and an
 * A/B phase per linked light. The constructor copies the phases and the redstone flag from the
 * block entity; every change stays in the screen until Save turns the seconds text into ticks,
 * sends all values in one UpdateControllerConfigPayload and closes. Cancel closes without sending.
 * Scrolling clears all widgets and runs init again, which keeps text typed into the duration
 * fields. render draws the panel, labels, status and the rows of the light list, then the widgets
 * on top.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight.client;

import de.zaltatia.sarosroadsignsmod.client.gui.components.ModernButton;
import de.zaltatia.sarosroadsignsmod.trafficlight.TrafficLightControllerBlockEntity;
import de.zaltatia.sarosroadsignsmod.trafficlight.network.UpdateControllerConfigPayload;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * GUI screen for the Traffic Light Controller.
 * Allows configuring phase durations and viewing linked lights.
 */
public class TrafficLightControllerScreen extends Screen {

    /**
     * Read for starting values, its position, the active status and the live list of linked
     * lights; the screen never writes to it.
     */
    private final TrafficLightControllerBlockEntity blockEntity;

    private EditBox greenField;
    private EditBox yellowField;
    private EditBox redField;
    private EditBox redYellowField;
    /**
     * Local copy, sent only on Save.
     */
    private boolean requiresRedstone;

    /**
     * Index i holds the phase of the i-th linked light as listed when the screen opened: 1 means
     * B, 0 means A.
     */
    private final List<Integer> lightPhases = new ArrayList<>();
    /**
     * Index of the first linked light shown; only the scroll buttons change it.
     */
    private int scrollOffset = 0;
    private int guiW, guiH;
    private int guiLeft, guiTop;
    /**
     * Set by computeLayout and never below 1.
     */
    private int lightsPerPage;

    public TrafficLightControllerScreen(TrafficLightControllerBlockEntity blockEntity) {
        super(Component.literal("Traffic Light Controller"));
        this.blockEntity = blockEntity;
        this.requiresRedstone = blockEntity.getRequiresRedstone();

        // Init tracking from current block entity data
        for (var ll : blockEntity.getLinkedLights()) {
            this.lightPhases.add(ll.phase);
        }
    }

    public static void open(TrafficLightControllerBlockEntity blockEntity) {
        // Opens a new screen each call, so values start from the block entity again.
        net.minecraft.client.Minecraft.getInstance().setScreen(
                new TrafficLightControllerScreen(blockEntity));
    }

    private void computeLayout() {
        // The panel is capped at 260 by 300 and keeps a 10-pixel margin on small windows, e.g. a
        // 240-wide window gives guiW 220 and guiLeft 10.
        guiW = Math.min(260, this.width - 20);
        guiH = Math.min(300, this.height - 20);
        guiLeft = (this.width - guiW) / 2;
        guiTop = (this.height - guiH) / 2;

        // Calculate how many lights we can show below the header and above the bottom buttons
        boolean isCreative = Minecraft.getInstance().player != null && Minecraft.getInstance().player.isCreative();
        // The creative checkbox row pushes the content down by 14 pixels, matching the offsets in
        // init and getLightsSectionTop.
        int headerHeight = isCreative ? 140 : 126;
        int bottomHeight = 34;
        int availableForLights = guiH - headerHeight - bottomHeight;
        // Each light row takes 24 pixels: guiH 300 in survival gives (300 - 126 - 34) / 24 = 5
        // rows; guiH 150 gives a negative height, so the minimum of 1 applies.
        this.lightsPerPage = Math.max(1, availableForLights / 24);
    }

    @Override
    protected void init() {
        // Must run first, since every position below depends on guiLeft, guiTop, guiW and guiH.
        computeLayout();
        int fieldW = Math.min(90, guiW / 3);
        int fieldX = guiLeft + guiW - fieldW - 12;

        // Checked again on each init, so the checkbox follows the player's current game mode.
        boolean isCreative = Minecraft.getInstance().player != null && Minecraft.getInstance().player.isCreative();
        int contentStartY = guiTop + 20;

        if (isCreative) {
            contentStartY = guiTop + 34;
            // Redstone requirement checkbox
            this.addRenderableWidget(new CheckmarkWidget(guiLeft + 12, guiTop + 20, "Requires Redstone", requiresRedstone,
                    (val) -> this.requiresRedstone = val));
        }

        int y = contentStartY + 6;

        // Phase duration fields (seconds)
        String greenText = greenField != null ? greenField.getValue() : ticksToSeconds(blockEntity.getGreenDuration());
        String yellowText = yellowField != null ? yellowField.getValue() : ticksToSeconds(blockEntity.getYellowDuration());
        String redText = redField != null ? redField.getValue() : ticksToSeconds(blockEntity.getRedDuration());
        String redYellowText = redYellowField != null ? redYellowField.getValue() : ticksToSeconds(blockEntity.getRedYellowDuration());
        greenField = new EditBox(font, fieldX, y, fieldW, 16, Component.literal("Green"));
        // Five characters are enough for values such as "300.0".
        greenField.setMaxLength(5);
        greenField.setValue(greenText);
        addRenderableWidget(greenField);
        y += 22;

        yellowField = new EditBox(font, fieldX, y, fieldW, 16, Component.literal("Yellow"));
        yellowField.setMaxLength(5);
        yellowField.setValue(yellowText);
        addRenderableWidget(yellowField);
        y += 22;

        redField = new EditBox(font, fieldX, y, fieldW, 16, Component.literal("Red"));
        redField.setMaxLength(5);
        redField.setValue(redText);
        addRenderableWidget(redField);
        y += 22;

        redYellowField = new EditBox(font, fieldX, y, fieldW, 16, Component.literal("Red+Yellow"));
        redYellowField.setMaxLength(5);
        redYellowField.setValue(redYellowText);
        addRenderableWidget(redYellowField);

        // Linked lights list with DirectionToggle widgets
        rebuildLightButtons(isCreative);

        // Bottom buttons
        int bottomY = guiTop + guiH - 28;
        // Two buttons with a 10-pixel margin on each side and a 10-pixel gap fill the width: 10 +
        // btnW + 10 + btnW + 10 = guiW.
        int btnW = (guiW - 30) / 2;
        addRenderableWidget(new ModernButton(guiLeft + 10, bottomY, btnW, 20,
                Component.literal("Save"), button -> {
                    // Collect and send values
                    int green = secondsToTicks(greenField.getValue());
                    int yellow = secondsToTicks(yellowField.getValue());
                    int red = secondsToTicks(redField.getValue());
                    int redYellow = secondsToTicks(redYellowField.getValue());

                    // Copies the local phases in list order, so entry i still belongs to the i-th
                    // linked light.
                    int[] phases = new int[lightPhases.size()];
                    for (int i = 0; i < lightPhases.size(); i++) {
                        phases[i] = lightPhases.get(i);
                    }

                    // The controller is identified to the server by its block position.
                    PacketDistributor.sendToServer(new UpdateControllerConfigPayload(
                            blockEntity.getBlockPos(), green, yellow, red, redYellow, requiresRedstone, phases));
                    onClose();
                }, 0xFF2D7CF6, 0xFF3E8CFF, 0xFFFFFFFF));

        addRenderableWidget(new ModernButton(guiLeft + guiW - btnW - 10, bottomY, btnW, 20,
                Component.literal("Cancel"), button -> onClose(),
                0xFF3A3A3A, 0xFF4A4A4A, 0xFFCCCCCC));
    }

    private int getLightsSectionTop(boolean isCreative) {
        // The list starts 14 pixels lower in creative, the same shift as the checkbox row.
        return guiTop + (isCreative ? 162 : 148);
    }

    private void rebuildLightButtons(boolean isCreative) {
        int lightStartY = getLightsSectionTop(isCreative);
        int toggleW = Math.min(90, guiW / 3);

        List<TrafficLightControllerBlockEntity.LinkedLight> lights = blockEntity.getLinkedLights();
        // Can be zero or negative when scrollOffset reaches the list size; the loop then adds
        // nothing. With 7 lights, 5 per page and offset 2, rows show indexes 2 to 6.
        int visibleCount = Math.min(lightsPerPage, lights.size() - scrollOffset);

        for (int i = 0; i < visibleCount; i++) {
            int idx = i + scrollOffset;
            if (idx >= lights.size()) break;

            int btnY = lightStartY + i * 24;
            // Effectively final copy for the lambda; the toggle writes only into lightPhases at
            // this index, never into the block entity.
            int lightIdx = idx;
            DirectionToggle toggle = new DirectionToggle(
                    guiLeft + guiW - toggleW - 12, btnY, toggleW, 20,
                    lightPhases.get(lightIdx) == 1,
                    isB -> lightPhases.set(lightIdx, isB ? 1 : 0));
            addRenderableWidget(toggle);
        }

        // Scroll buttons if needed (far right)
        if (lights.size() > lightsPerPage) {
            if (scrollOffset > 0) {
                addRenderableWidget(new ModernButton(guiLeft + guiW - 22, lightStartY - 2, 16, 14,
                        Component.literal("▲"), button -> {
                            scrollOffset--;
                            // All widgets are removed and rebuilt at the new offset; the fields,
                            // redstone flag and lightPhases survive because they live in this
                            // screen.
                            this.clearWidgets();
                            init();
                        }, 0xFF333333, 0xFF505050, 0xFFCCCCCC));
            }
            // With 7 lights and 5 per page, ▼ shows at offsets 0 and 1 and disappears at offset 2,
            // since 2 + 5 is not below 7.
            if (scrollOffset + lightsPerPage < lights.size()) {
                addRenderableWidget(new ModernButton(guiLeft + guiW - 22, lightStartY + lightsPerPage * 24, 16, 14,
                        Component.literal("▼"), button -> {
                            scrollOffset++;
                            this.clearWidgets();
                            init();
                        }, 0xFF333333, 0xFF505050, 0xFFCCCCCC));
            }
        }
    }

    private String ticksToSeconds(int ticks) {
        // 20 ticks per second with one decimal, e.g. 50 ticks gives "2.5"; the default locale may
        // print a comma, which secondsToTicks accepts.
        return String.format("%.1f", ticks / 20.0);
    }

    private int secondsToTicks(String seconds) {
        try {
            // A comma is taken as the decimal point.
            double val = Double.parseDouble(seconds.replace(",", "."));
            // Result is clamped to 10..6000 ticks (0.5 to 300 seconds) and fractions of a tick are
            // cut off: "2,53" gives 50.6, then 50. NaN casts to 0 and becomes 10; Infinity becomes
            // 6000.
            return Math.max(10, Math.min(6000, (int) (val * 20)));
        } catch (NumberFormatException e) {
            // Empty or unreadable text falls back to 40 ticks, 2 seconds.
            return 40;
        }
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // A see-through dark fill over the whole window replaces the default background.
        graphics.fill(0, 0, this.width, this.height, 0xC0101010);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // super.render is not called, so the background here and the widgets at the end are drawn
        // by hand.
        renderBackground(graphics, mouseX, mouseY, partialTick);
        boolean isCreative = Minecraft.getInstance().player != null && Minecraft.getInstance().player.isCreative();

        // Background panel
        graphics.fill(guiLeft, guiTop, guiLeft + guiW, guiTop + guiH, 0xCC000000);
        graphics.renderOutline(guiLeft, guiTop, guiW, guiH, 0xFF666666);

        // Title
        graphics.drawCenteredString(font, this.title, this.width / 2, guiTop + 8, 0xFFFFFF);

        int labelX = guiLeft + 12;
        // Must match init's layout: the 8-pixel label at +10 is centred beside the 16-pixel field
        // at +6, both centres at +14.
        int contentStartY = isCreative ? guiTop + 34 : guiTop + 20;
        int y = contentStartY + 10;

        // Labels
        graphics.drawString(font, "Green (sec):", labelX, y, 0x55FF55);
        y += 22;
        graphics.drawString(font, "Yellow (sec):", labelX, y, 0xFFFF55);
        y += 22;
        graphics.drawString(font, "Red (sec):", labelX, y, 0xFF5555);
        y += 22;
        graphics.drawString(font, "Red+Yellow (sec):", labelX, y, 0xFF8833);
        y += 26;

        // Active status
        String status = blockEntity.isActive() ? "ACTIVE" : "INACTIVE";
        int statusColor = blockEntity.isActive() ? 0x55FF55 : 0xFF5555;
        graphics.drawString(font, "Status: " + status, labelX, y, statusColor);

        // Linked Lights Section header
        int sepY = getLightsSectionTop(isCreative) - 18;
        graphics.fill(guiLeft + 5, sepY, guiLeft + guiW - 5, sepY + 1, 0xFF555555);

        List<TrafficLightControllerBlockEntity.LinkedLight> lights = blockEntity.getLinkedLights();
        graphics.drawString(font, "Linked Traffic Lights (" + lights.size() + ")",
                labelX, sepY + 5, 0xFFFFFF);

        // Render light entries
        int lightStartY = getLightsSectionTop(isCreative);
        // Same count rule as rebuildLightButtons, so text rows line up with their toggles.
        int visibleCount = Math.min(lightsPerPage, lights.size() - scrollOffset);

        if (lights.isEmpty()) {
            graphics.drawString(font, "Use Tuner to link lights", labelX + 5, lightStartY + 6, 0x888888);
        }

        for (int i = 0; i < visibleCount; i++) {
            int idx = i + scrollOffset;
            if (idx >= lights.size()) break;

            var ll = lights.get(idx);
            int entryY = lightStartY + i * 24;

            // Entry background
            graphics.fill(guiLeft + 8, entryY, guiLeft + guiW - 8, entryY + 20, 0x33FFFFFF);

            // Numbering uses the absolute index, so it continues across pages, e.g. the first row
            // at offset 2 reads "3.".
            String posText = (idx + 1) + ". " + ll.pos.getX() + ", " + ll.pos.getY() + ", " + ll.pos.getZ();
            graphics.drawString(font, posText, labelX + 5, entryY + 6, 0xCCCCCC);
        }

        // Widgets come last so they draw on top of the panel and rows.
        for (Renderable renderable : this.renderables) {
            renderable.render(graphics, mouseX, mouseY, partialTick);
        }
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps running while this screen is open.
        return false;
    }
}
