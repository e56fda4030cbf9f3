/*
 * Client screen that fills seven text fields from the menu's traffic light entity and sends the
 * edited thresholds to the server as one comma-separated string. init lays out the fields and the
 * buttons in rows on a panel centred on screen, and extractLabels draws matching captions at the
 * same row offsets. Save parses and range-checks every field. Only when all seven pass does it
 * send the payload and close; otherwise the screen stays open with the input kept.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight.client;

import de.zaltatia.sarosroadsignsmod.ModNetwork;
import de.zaltatia.sarosroadsignsmod.client.gui.components.ModernButton;
import de.zaltatia.sarosroadsignsmod.trafficlight.blockentity.NewTrafficLightBlockEntity;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

/**
 * GUI screen for configuring traffic light redstone signal thresholds
 * Allows setting values for RED, YELLOW, GREEN, and blinking states
 */
public class TrafficLightConfigScreen extends AbstractContainerScreen<TrafficLightConfigMenu> {
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("minecraft", "textures/gui/container/generic_54.png");

    // Configuration fields
    private EditBox redMaxField;
    private EditBox yellowMinField;
    private EditBox yellowMaxField;
    private EditBox greenMinField;
    private EditBox blinkMinField;
    private EditBox blinkMaxField;
    private EditBox blinkRateField;
    private ModernButton saveButton;
    private ModernButton cancelButton;

    public TrafficLightConfigScreen(TrafficLightConfigMenu menu, Inventory playerInventory, Component title) {
        // 176 by 255 is the panel size used to centre the fields, background and labels.
        super(menu, playerInventory, title, 176, 255);
    }

    @Override
    protected void init() {
        super.init();
        // The centre is worked out from imageWidth and imageHeight, so the field positions follow
        // the 176 by 255 panel.
        int centerX = (this.width - this.imageWidth) / 2;
        int centerY = (this.height - this.imageHeight) / 2;

        // Get current configuration from block entity
        NewTrafficLightBlockEntity be = this.menu.getBlockEntity();
        if (be == null) {
            // With no entity, no fields or buttons are added. Save is therefore unreachable, and
            // onSave cannot touch null fields.
            return;
        }

        // Rows begin 20 pixels below the panel top and step 25 pixels apart, which matches the
        // label offsets in extractLabels.
        int yOffset = centerY + 20;

        // Red Max Field
        redMaxField = new EditBox(this.font, centerX + 100, yOffset, 50, 20, Component.literal("Red Max"));
        redMaxField.setValue(String.valueOf(be.getRedMax()));
        // Two characters are enough for both -1 and 15.
        redMaxField.setMaxLength(2);
        this.addRenderableWidget(redMaxField);
        yOffset += 25;

        // Yellow Min Field
        yellowMinField = new EditBox(this.font, centerX + 100, yOffset, 50, 20, Component.literal("Yellow Min"));
        yellowMinField.setValue(String.valueOf(be.getYellowMin()));
        yellowMinField.setMaxLength(2);
        this.addRenderableWidget(yellowMinField);
        yOffset += 25;

        // Yellow Max Field
        yellowMaxField = new EditBox(this.font, centerX + 100, yOffset, 50, 20, Component.literal("Yellow Max"));
        yellowMaxField.setValue(String.valueOf(be.getYellowMax()));
        yellowMaxField.setMaxLength(2);
        this.addRenderableWidget(yellowMaxField);
        yOffset += 25;

        // Green Min Field
        greenMinField = new EditBox(this.font, centerX + 100, yOffset, 50, 20, Component.literal("Green Min"));
        greenMinField.setValue(String.valueOf(be.getGreenMin()));
        greenMinField.setMaxLength(2);
        this.addRenderableWidget(greenMinField);
        yOffset += 25;

        // Blink Min Field
        blinkMinField = new EditBox(this.font, centerX + 100, yOffset, 50, 20, Component.literal("Blink Min"));
        blinkMinField.setValue(String.valueOf(be.getBlinkMin()));
        blinkMinField.setMaxLength(2);
        this.addRenderableWidget(blinkMinField);
        yOffset += 25;

        // Blink Max Field
        blinkMaxField = new EditBox(this.font, centerX + 100, yOffset, 50, 20, Component.literal("Blink Max"));
        blinkMaxField.setValue(String.valueOf(be.getBlinkMax()));
        blinkMaxField.setMaxLength(2);
        this.addRenderableWidget(blinkMaxField);
        yOffset += 25;

        // Blink Rate Field
        blinkRateField = new EditBox(this.font, centerX + 100, yOffset, 50, 20, Component.literal("Blink Rate"));
        blinkRateField.setValue(String.valueOf(be.getBlinkRate()));
        // Three characters let the rate go up to 999 ticks.
        blinkRateField.setMaxLength(3);
        this.addRenderableWidget(blinkRateField);
        // A larger 30-pixel gap separates the buttons from the last field, which puts them 200
        // pixels below the panel top.
        yOffset += 30;

        // Save Button
        saveButton = new ModernButton(centerX + 20, yOffset, 60, 20, Component.literal("Save"),
                btn -> onSave(),
                0xFF2D7CF6,  // Blue background
                0xFF3E8CFF,  // Lighter blue hover
                0xFFffffff); // White text
        this.addRenderableWidget(saveButton);

        // Cancel Button
        cancelButton = new ModernButton(centerX + 90, yOffset, 60, 20, Component.literal("Cancel"),
                btn -> onClose(),
                0xFF2D7CF6,  // Blue background
                0xFF3E8CFF,  // Lighter blue hover
                0xFFffffff); // White text
        this.addRenderableWidget(cancelButton);
    }

    /**
     * Saves the configuration to the server
     */
    private void onSave() {
        try {
            // An empty or non-numeric field makes parseInt throw NumberFormatException. That is
            // caught below, and the screen stays open.
            int redMax = Integer.parseInt(redMaxField.getValue());
            int yellowMin = Integer.parseInt(yellowMinField.getValue());
            int yellowMax = Integer.parseInt(yellowMaxField.getValue());
            int greenMin = Integer.parseInt(greenMinField.getValue());
            int blinkMin = Integer.parseInt(blinkMinField.getValue());
            int blinkMax = Integer.parseInt(blinkMaxField.getValue());
            int blinkRate = Integer.parseInt(blinkRateField.getValue());

            // Validate ranges (thresholds 0-15, blink -1 to 15, rate at least 1)
            if (redMax < 0 || redMax > 15 || yellowMin < 0 || yellowMin > 15 ||
                yellowMax < 0 || yellowMax > 15 || greenMin < 0 || greenMin > 15 ||
                blinkMin < -1 || blinkMin > 15 || blinkMax < -1 || blinkMax > 15 ||
                blinkRate < 1) {
                // Invalid values - keep the screen open
                return;
            }

            // Send configuration to server
            String configJson = redMax + "," + yellowMin + "," + yellowMax + "," + greenMin + "," +
                              blinkMin + "," + blinkMax + "," + blinkRate;
            
            // The values are joined in field order. Example: the defaults give
            // "0,1,14,15,-1,-1,10". Only each value's range is checked, not how the ranges relate,
            // so overlaps are left to the entity's red, yellow, green priority.
            ClientPacketDistributor.sendToServer(
                new ModNetwork.TrafficLightConfigPayload(
                    this.menu.pos.getX(),
                    this.menu.pos.getY(),
                    this.menu.pos.getZ(),
                    configJson
                )
            );

            // Reached only after the payload has been handed off; any failed check returns before
            // this line.
            onClose();
        } catch (NumberFormatException e) {
            // Invalid number format - keep the screen open
        }
    }

    @Override
    public void extractContents(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Calculate center position
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        // Draw background panel
        guiGraphics.fill(x, y, x + this.imageWidth, y + this.imageHeight, 0xC0101010);
        // The inner fill is inset by one pixel, so the outer colour shows as a 1-pixel border.
        guiGraphics.fill(x + 1, y + 1, x + this.imageWidth - 1, y + this.imageHeight - 1, 0xFF2a2a2a);

        // The panel is drawn first so that the fields and buttons drawn by super appear on top of
        // it.
        super.extractContents(guiGraphics, mouseX, mouseY, partialTicks);
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        // Draw title
        guiGraphics.text(this.font, this.title, 8, 6, 0xFFFFFFFF, false);

        // Draw labels for configuration fields
        int yOffset = 20;
        
        // Label y values are relative to the panel top and mirror the field rows; the +5 centres
        // the text vertically in the 20-pixel boxes.
        guiGraphics.text(this.font, "Red Max (0-15):", 10, yOffset + 5, 0xFFFFFFFF, false);
        yOffset += 25;
        
        guiGraphics.text(this.font, "Yellow Min:", 10, yOffset + 5, 0xFFFFFFFF, false);
        yOffset += 25;
        
        guiGraphics.text(this.font, "Yellow Max:", 10, yOffset + 5, 0xFFFFFFFF, false);
        yOffset += 25;
        
        guiGraphics.text(this.font, "Green Min:", 10, yOffset + 5, 0xFFFFFFFF, false);
        yOffset += 25;
        
        guiGraphics.text(this.font, "Blink Min (-1=off):", 10, yOffset + 5, 0xFFFFFFFF, false);
        yOffset += 25;
        
        guiGraphics.text(this.font, "Blink Max (-1=off):", 10, yOffset + 5, 0xFFFFFFFF, false);
        yOffset += 25;
        
        guiGraphics.text(this.font, "Blink Rate (ticks):", 10, yOffset + 5, 0xFFFFFFFF, false);

        // Draw help text at the bottom
        guiGraphics.text(this.font, "Configure redstone signal thresholds", 8, this.imageHeight - 30, 0xFFAAAAAA, false);
        // Help lines sit at fixed offsets from the panel bottom; with 255 they start at 225, below the buttons.
        guiGraphics.text(this.font, "Set blink to -1 to disable", 8, this.imageHeight - 20, 0xFFAAAAAA, false);
        // This line sits 10 pixels above the panel bottom, at 245 for a height of 255.
        guiGraphics.text(this.font, "Blink rate: 10 ticks = 0.5 sec", 8, this.imageHeight - 10, 0xFFAAAAAA, false);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Dim the full screen
        guiGraphics.fill(0, 0, this.width, this.height, 0xC0101010);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
        // Tooltips are drawn after everything else so they stay above the widgets.
        this.extractTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running while the screen is open.
        return false;
    }
}
