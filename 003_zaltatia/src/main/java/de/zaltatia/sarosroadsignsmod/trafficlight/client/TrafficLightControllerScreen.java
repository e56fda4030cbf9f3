/*
 * Client screen for a traffic light controller menu that lists the lights linked to the
 * controller's block entity as buttons, five at a time. On init it parses linked positions out of
 * the block entity's persistent data into connectedLights, then builds the visible buttons from
 * scrollOffset. The scroll buttons move scrollOffset and rebuild the light buttons. Clicking a
 * light only sends the local player a chat message with its coordinates. Drawing fills a
 * full-screen backdrop, a dark panel with a title bar, and labels for the title and the number of
 * linked lights.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight.client;

import de.zaltatia.sarosroadsignsmod.block.entity.TrafficLightControlerBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

public class TrafficLightControllerScreen extends AbstractContainerScreen<TrafficLightControllerMenu> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(
            "saros_road_signs_mod", "textures/gui/traffic_light_controller.png");

    /**
     * Filled by loadConnectedLights in the order the tag's keys are iterated; button callbacks
     * hold indexes into this list, so the buttons must be rebuilt whenever it changes.
     */
    private List<ConnectedLight> connectedLights = new ArrayList<>();
    /**
     * Index of the first visible light; scrolling keeps it between 0 and size minus 5, so with 8
     * lights it ranges from 0 to 3.
     */
    private int scrollOffset = 0;

    public TrafficLightControllerScreen(TrafficLightControllerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void init() {
        super.init();
        
        // Load connected lights from block entity
        loadConnectedLights();
        
        // Add scroll buttons if needed
        if (connectedLights.size() > 5) {
            // Scroll buttons are created once per init and only when there are more than five
            // lights; their labels lack the word Light, so updateLightButtons leaves them in
            // place.
            addRenderableWidget(Button.builder(Component.literal("▲"), btn -> scrollUp())
                .bounds(this.leftPos + 160, this.topPos + 20, 12, 12).build());
            addRenderableWidget(Button.builder(Component.literal("▼"), btn -> scrollDown())
                .bounds(this.leftPos + 160, this.topPos + 140, 12, 12).build());
        }
        
        // Add selection buttons for visible lights
        updateLightButtons();
    }

    private void loadConnectedLights() {
        connectedLights.clear();
        
        TrafficLightControlerBlockEntity be = menu.getBlockEntity();
        if (be == null) return;
        
        CompoundTag nbt = be.getPersistentData();
        
        // Search for all connected lights in NBT
        for (String key : nbt.keySet()) {
            if (key.startsWith("NewTrafficLight_")) {
                // Each matching key should hold an "x,y,z" string; a missing or non-string value
                // becomes empty and is skipped.
                String value = nbt.getString(key).orElse("");
                if (!value.isEmpty()) {
                    // A value without exactly three parts is ignored, and one with a non-integer
                    // part is dropped silently by the catch.
                    try {
                        String[] coords = value.split(",");
                        if (coords.length == 3) {
                            int x = Integer.parseInt(coords[0]);
                            int y = Integer.parseInt(coords[1]);
                            int z = Integer.parseInt(coords[2]);
                            // The reversed flag comes from the key suffix, not the value, so a key
                            // ending in _reversed marks that light reversed.
                            boolean reversed = key.endsWith("_reversed");
                            
                            connectedLights.add(new ConnectedLight(x, y, z, reversed));
                        }
                    } catch (NumberFormatException ignored) {}
                }
            }
        }
    }

    private void updateLightButtons() {
        // Remove old light buttons from both the input and render lists
        List<GuiEventListener> oldButtons = new ArrayList<>();
        // Old light buttons are found by label text containing Light, which every button built
        // below has; collecting them first avoids changing children() while iterating it.
        for (GuiEventListener widget : this.children()) {
            if (widget instanceof Button && ((Button) widget).getMessage().getString().contains("Light")) {
                oldButtons.add(widget);
            }
        }
        oldButtons.forEach(this::removeWidget);
        
        // With 7 lights and scrollOffset 4 this gives min(5, 3) = 3 buttons, for indexes 4 to 6.
        int visibleCount = Math.min(5, connectedLights.size() - scrollOffset);
        
        for (int i = 0; i < visibleCount; i++) {
            int index = scrollOffset + i;
            if (index >= connectedLights.size()) break;
            
            ConnectedLight light = connectedLights.get(index);
            // Rows are 24 pixels apart, leaving a 4-pixel gap between 20-pixel buttons, and the
            // first row sits 20 pixels below the panel top.
            int yPos = this.topPos + 20 + (i * 24);
            
            // The label number is one-based while the captured index stays zero-based, matching
            // its position in connectedLights.
            addRenderableWidget(Button.builder(
                Component.literal("Light " + (index + 1) + ": " + light.x + "," + light.y + "," + light.z),
                    btn -> selectLight(index))
                    .bounds(this.leftPos + 10, yPos, 140, 20)
                    .build());
        }
    }

    private void scrollUp() {
        if (scrollOffset > 0) {
            scrollOffset--;
            updateLightButtons();
        }
    }

    private void scrollDown() {
        // With 8 lights this stops at scrollOffset 3, where the fifth visible row is the last
        // light.
        if (scrollOffset < connectedLights.size() - 5) {
            scrollOffset++;
            updateLightButtons();
        }
    }

    private void selectLight(int index) {
        ConnectedLight light = connectedLights.get(index);
        if (minecraft != null && minecraft.player != null) {
            // The message goes only to this client's player; nothing is sent to the server.
            minecraft.player.sendSystemMessage(Component.literal("Selected light at " + light.x + "," + light.y + "," + light.z));
        }
    }

    /**
     * Panel and title bar are filled before super draws the widgets, so the buttons appear on top
     * of them.
     */
    @Override
    public void extractContents(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draw main background
        guiGraphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFF2B2B2B);
        
        // Draw title bar
        guiGraphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + 16, 0xFF1A1A1A);
        
        // Call super to render widgets
        super.extractContents(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Coordinates are relative to the panel origin; the count line sits at imageHeight minus 94.
     */
    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        // Draw title
        guiGraphics.text(font, title, 8, 6, 0xFFFFFFFF);
        
        // Draw connected lights count
        guiGraphics.text(font, Component.literal("Connected Lights: " + connectedLights.size()), 
            8, imageHeight - 96 + 2, 0xFFAAAAAA, false);
    }

    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Covers the whole window, not only the panel, behind everything else.
        guiGraphics.fill(0, 0, this.width, this.height, 0xC0101010);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
        // The tooltip is drawn after super so it lies above the widgets.
        extractTooltip(guiGraphics, mouseX, mouseY);
    }

    /**
     * Parsed position of one linked light, plus whether its key carried the reversed suffix.
     */
    private static class ConnectedLight {
        final int x, y, z;
        final boolean reversed;
        
        ConnectedLight(int x, int y, int z, boolean reversed) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.reversed = reversed;
        }
    }
}
