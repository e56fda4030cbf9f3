/*
 * Client screen for editing a traffic light's signal thresholds and blink settings. On init it
 * copies the seven current values from the menu's block entity into numeric text fields. Save
 * parses and range-checks them, then sends them to the server as one TrafficLightConfigMessage and
 * closes the screen; Cancel just closes it. Rendering is drawn by hand: renderBackground dims the
 * screen and fills a dark panel, and renderLabels draws each caption at the same 25-pixel row
 * spacing the fields use, so captions line up with their boxes.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight.client;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.client.gui.components.ModernButton;
import de.zaltatia.sarosroadsignsmod.trafficlight.blockentity.NewTrafficLightBlockEntity;
import de.zaltatia.sarosroadsignsmod.trafficlight.network.TrafficLightConfigMessage;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.PacketDistributor;

public class TrafficLightConfigScreen extends AbstractContainerScreen<TrafficLightConfigMenu> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/container/generic_54.png");

    private EditBox redMaxField;
    private EditBox yellowMinField;
    private EditBox yellowMaxField;
    private EditBox greenMinField;
    private EditBox blinkMinField;
    private EditBox blinkMaxField;
    private EditBox blinkRateField;

    private Button saveButton;
    private Button cancelButton;

    public TrafficLightConfigScreen(TrafficLightConfigMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // The panel height fits the layout traced in init: fields start 20 below the top, seven
        // rows 25 apart put the last at 170, the buttons sit at 200 and end at 220, and the three
        // footer lines in renderLabels fall at 225, 235 and 245.
        this.imageWidth = 176;
        this.imageHeight = 255;
    }

    @Override
    protected void init() {
        super.init();

        // These give the panel's top-left corner, not its centre, using the same formula the
        // superclass uses for its own position. Widgets need absolute screen coordinates here,
        // while renderLabels draws in panel-relative coordinates.
        int centerX = (width - imageWidth) / 2;
        int centerY = (height - imageHeight) / 2;

        NewTrafficLightBlockEntity be = this.menu.getBlockEntity();
        // Without a block entity no fields or buttons are created, so the screen shows only
        // labels. Since onSave is reachable only through the Save button, it never runs with null
        // fields.
        if (be == null) return;

        // Row 1: Red Max
        int yOffset = centerY + 20;
        redMaxField = new EditBox(font, centerX + 100, yOffset, 50, 20, Component.literal("Red Max"));
        redMaxField.setValue(String.valueOf(be.getRedMax()));
        // Two characters are enough for every accepted value from -1 to 15; the range itself is
        // checked only in onSave.
        redMaxField.setMaxLength(2);
        addRenderableWidget(redMaxField);

        // Row 2: Yellow Min
        yOffset += 25;
        yellowMinField = new EditBox(font, centerX + 100, yOffset, 50, 20, Component.literal("Yellow Min"));
        yellowMinField.setValue(String.valueOf(be.getYellowMin()));
        yellowMinField.setMaxLength(2);
        addRenderableWidget(yellowMinField);

        // Row 3: Yellow Max
        yOffset += 25;
        yellowMaxField = new EditBox(font, centerX + 100, yOffset, 50, 20, Component.literal("Yellow Max"));
        yellowMaxField.setValue(String.valueOf(be.getYellowMax()));
        yellowMaxField.setMaxLength(2);
        addRenderableWidget(yellowMaxField);

        // Row 4: Green Min
        yOffset += 25;
        greenMinField = new EditBox(font, centerX + 100, yOffset, 50, 20, Component.literal("Green Min"));
        greenMinField.setValue(String.valueOf(be.getGreenMin()));
        greenMinField.setMaxLength(2);
        addRenderableWidget(greenMinField);

        // Row 5: Blink Min
        yOffset += 25;
        blinkMinField = new EditBox(font, centerX + 100, yOffset, 50, 20, Component.literal("Blink Min"));
        blinkMinField.setValue(String.valueOf(be.getBlinkMin()));
        blinkMinField.setMaxLength(2);
        addRenderableWidget(blinkMinField);

        // Row 6: Blink Max
        yOffset += 25;
        blinkMaxField = new EditBox(font, centerX + 100, yOffset, 50, 20, Component.literal("Blink Max"));
        blinkMaxField.setValue(String.valueOf(be.getBlinkMax()));
        blinkMaxField.setMaxLength(2);
        addRenderableWidget(blinkMaxField);

        // Row 7: Blink Rate (in ticks)
        yOffset += 25;
        blinkRateField = new EditBox(font, centerX + 100, yOffset, 50, 20, Component.literal("Blink Rate"));
        blinkRateField.setValue(String.valueOf(be.getBlinkRate()));
        // The blink rate gets three characters, so it can be typed up to 999; onSave requires only
        // that it is at least 1.
        blinkRateField.setMaxLength(3);
        addRenderableWidget(blinkRateField);

        // Save button - below all input fields
        yOffset += 30;
        // Save is placed 30 pixels below the last field row and Cancel 70 pixels to its right, on
        // the same row.
        saveButton = new ModernButton(
                centerX + 20,
                yOffset,
                60,
                20,
                Component.literal("Save"),
                button -> onSave(),
                0xFF2D7CF6,  // normalColor - Blue
                0xFF3E8CFF,  // hoverColor - Light blue
                0xFFFFFFFF   // textColor - Weiß
        );
        addRenderableWidget(saveButton);

        // Cancel button
        cancelButton = new ModernButton(
                centerX + 90,
                yOffset,
                60,
                20,
                Component.literal("Cancel"),
                button -> onClose(),
                0xFF2D7CF6,  // normalColor - Blue
                0xFF3E8CFF,  // hoverColor - Light blue
                0xFFFFFFFF   // textColor - Weiß
        );
        addRenderableWidget(cancelButton);
    }

    /**
     * Any field that is not an integer, including an empty one, throws NumberFormatException. The
     * catch then leaves the screen open and sends nothing, with no message to the player.
     */
    private void onSave() {
        try {
            int redMax = Integer.parseInt(redMaxField.getValue());
            int yellowMin = Integer.parseInt(yellowMinField.getValue());
            int yellowMax = Integer.parseInt(yellowMaxField.getValue());
            int greenMin = Integer.parseInt(greenMinField.getValue());
            int blinkMin = Integer.parseInt(blinkMinField.getValue());
            int blinkMax = Integer.parseInt(blinkMaxField.getValue());
            int blinkRate = Integer.parseInt(blinkRateField.getValue());

            // Validate ranges
            if (redMax < 0 || redMax > 15 || yellowMin < 0 || yellowMin > 15 ||
                yellowMax < 0 || yellowMax > 15 || greenMin < 0 || greenMin > 15 ||
                blinkMin < -1 || blinkMin > 15 || blinkMax < -1 || blinkMax > 15 || blinkRate < 1) {
                // If any value is out of range the method returns silently and the screen stays
                // open. For example, blinkMin "-1" passes as the off value, but "-2" or "16" stops
                // the save.
                return;
            }

            // Send packet to server
            SarosRoadSignsModMod.PACKET_HANDLER.send(
                    new TrafficLightConfigMessage(menu.pos, redMax, yellowMin, yellowMax, greenMin, blinkMin, blinkMax, blinkRate),
                    PacketDistributor.SERVER.noArg()
            );

            // The screen closes only after a packet has been sent, so a failed parse or range
            // check keeps the player's typed values on screen.
            onClose();
        } catch (NumberFormatException e) {
            // Invalid input - ignore
        }
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;

        // The first fill is semi-transparent and the second is opaque and inset by one pixel,
        // which leaves a one-pixel dark border around the panel.
        guiGraphics.fill(x, y, x + imageWidth, y + imageHeight, 0xC0101010);
        guiGraphics.fill(x + 1, y + 1, x + imageWidth - 1, y + imageHeight - 1, 0xFF2A2A2A);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Coordinates here are relative to the panel's top-left corner, so row y + 5 roughly
        // centres the text vertically in the 20-pixel-high field drawn at the matching panel row.
        guiGraphics.drawString(font, title, 8, 6, 0xFFFFFFFF, false);

        int yOffset = 20;
        guiGraphics.drawString(font, "Red Max (0-15):", 10, yOffset + 5, 0xFFFFFFFF, false);

        yOffset += 25;
        guiGraphics.drawString(font, "Yellow Min:", 10, yOffset + 5, 0xFFFFFFFF, false);

        yOffset += 25;
        guiGraphics.drawString(font, "Yellow Max:", 10, yOffset + 5, 0xFFFFFFFF, false);

        yOffset += 25;
        guiGraphics.drawString(font, "Green Min:", 10, yOffset + 5, 0xFFFFFFFF, false);

        yOffset += 25;
        guiGraphics.drawString(font, "Blink Min (-1=off):", 10, yOffset + 5, 0xFFFFFFFF, false);

        yOffset += 25;
        guiGraphics.drawString(font, "Blink Max (-1=off):", 10, yOffset + 5, 0xFFFFFFFF, false);

        yOffset += 25;
        guiGraphics.drawString(font, "Blink Rate (ticks):", 10, yOffset + 5, 0xFFFFFFFF, false);

        // The footer lines are anchored to the panel's bottom edge at 30, 20 and 10 pixels above
        // it.
        guiGraphics.drawString(font, "Configure redstone signal thresholds", 8, imageHeight - 30, 0xFFAAAAAA, false);
        guiGraphics.drawString(font, "Set blink to -1 to disable", 8, imageHeight - 20, 0xFFAAAAAA, false);
        guiGraphics.drawString(font, "Blink rate: 10 ticks = 0.5 sec", 8, imageHeight - 10, 0xFFAAAAAA, false);
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The full-screen dim comes first, and then the panel is drawn over it.
        guiGraphics.fill(0, 0, width, height, 0xC0101010);
        renderBg(guiGraphics, partialTick, mouseX, mouseY);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // renderBackground dims the whole screen and draws the panel once before the widgets
        // from super.render; tooltips come last to stay on top.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps a single-player world running while the screen is open.
        return false;
    }
}
