/*
 * Client-side container screen for a road-sign menu that shows six image buttons and no labels.
 * The constructor copies the world, block coordinates and player from the menu. init then places
 * each button at an offset from the GUI origin, stores it in the shared guistate map and registers
 * it as a widget. Clicking a button sends its index (0 to 5) with the coordinates to the server
 * and also runs the same handler locally. Escape closes the container.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.client.gui.components.LegacyImageButton;
import de.zaltatia.sarosroadsignsmod.network.payloads.SchildUmgedrehtGuiButtonPayload;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchildUmgedrehtGuiMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SchildUmgedrehtGuiScreen extends AbstractContainerScreen<SchildUmgedrehtGuiMenu> {
	/**
	 * Static map taken from the menu class, so it is shared by every screen instance. Buttons
	 * stored under keys of the form "button:<name>" stay visible there after this screen closes,
	 * and a later init overwrites the same keys.
	 */
	private final static HashMap<String, Object> guistate = SchildUmgedrehtGuiMenu.guistate;
	private final Level world;
	/**
	 * Block position copied from the menu and sent unchanged with every button payload.
	 */
	private final int x, y, z;
	private final Player entity;
	LegacyImageButton imagebutton_triangle0;
	LegacyImageButton imagebutton_ne;
	LegacyImageButton imagebutton_misc5;
	LegacyImageButton imagebutton_diamond114;
	LegacyImageButton imagebutton_misc1;
	LegacyImageButton imagebutton_rectangle0;

	public SchildUmgedrehtGuiScreen(SchildUmgedrehtGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, 476, 466);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
	}

	@Override
	public boolean keyPressed(KeyEvent context) {
		// 256 is the Escape key
		if (context.key() == 256) {
			// Returning true marks Escape as consumed, so the superclass key handler never sees
			// it.
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(context);
	}

	@Override
	public void containerTick() {
		super.containerTick();
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Covers the whole screen, from (0, 0) to (width, height), with a single fixed ARGB colour
		// instead of drawing a background texture.
		guiGraphics.fill(0, 0, this.width, this.height, -1072689136);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.extractRenderState(guiGraphics, mouseX, mouseY, partialTicks);
		// Called after the superclass has drawn widgets and contents, so tooltips are drawn over
		// them.
		this.extractTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	public void extractContents(GuiGraphicsExtractor guiGraphics, int gx, int gy, float partialTicks) {
		super.extractContents(guiGraphics, gx, gy, partialTicks);
	}

	@Override
	protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void onClose() {
		super.onClose();
	}

	@Override
	public void init() {
		super.init();
		// Buttons are built here rather than in the constructor because leftPos and topPos are
		// relative to the screen layout set by super.init(). This one sits at (leftPos + 30,
		// topPos + 310).
		this.imagebutton_triangle0 = new LegacyImageButton(this.leftPos + 30, this.topPos + 310, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle0.png"), 32,
				64, e -> {
			// The index identifies the button: the server gets it through the payload, while
			// handleButtonAction applies the same action on the client at once.
			SchildUmgedrehtGuiButtonPayload.sendToServer(0, x, y, z);
			SchildUmgedrehtGuiButtonPayload.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_triangle0", imagebutton_triangle0);
		this.addRenderableWidget(imagebutton_triangle0);
		// This and the next three buttons share x offset 48 and are stacked 45 pixels apart, at y
		// offsets 121, 166, 211 and 256.
		this.imagebutton_ne = new LegacyImageButton(this.leftPos + 48, this.topPos + 121, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_ne.png"), 32, 64,
				e -> {
			SchildUmgedrehtGuiButtonPayload.sendToServer(1, x, y, z);
			SchildUmgedrehtGuiButtonPayload.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_ne", imagebutton_ne);
		this.addRenderableWidget(imagebutton_ne);
		this.imagebutton_misc5 = new LegacyImageButton(this.leftPos + 48, this.topPos + 166, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_misc5.png"), 32,
				64, e -> {
			SchildUmgedrehtGuiButtonPayload.sendToServer(2, x, y, z);
			SchildUmgedrehtGuiButtonPayload.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_misc5", imagebutton_misc5);
		this.addRenderableWidget(imagebutton_misc5);
		this.imagebutton_diamond114 = new LegacyImageButton(this.leftPos + 48, this.topPos + 211, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_diamond114.png"), 32,
				64, e -> {
			SchildUmgedrehtGuiButtonPayload.sendToServer(3, x, y, z);
			SchildUmgedrehtGuiButtonPayload.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_diamond114", imagebutton_diamond114);
		this.addRenderableWidget(imagebutton_diamond114);
		this.imagebutton_misc1 = new LegacyImageButton(this.leftPos + 48, this.topPos + 256, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_misc1.png"), 32,
				64, e -> {
			SchildUmgedrehtGuiButtonPayload.sendToServer(4, x, y, z);
			SchildUmgedrehtGuiButtonPayload.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:imagebutton_misc1", imagebutton_misc1);
		this.addRenderableWidget(imagebutton_misc1);
		// Index 5 sits on the same row as index 0 (y offset 310) but at the far side (x offset
		// 411).
		this.imagebutton_rectangle0 = new LegacyImageButton(this.leftPos + 411, this.topPos + 310, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle0.png"),
				32, 64, e -> {
			SchildUmgedrehtGuiButtonPayload.sendToServer(5, x, y, z);
			SchildUmgedrehtGuiButtonPayload.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle0", imagebutton_rectangle0);
		this.addRenderableWidget(imagebutton_rectangle0);
	}
}
