/*
 * Builds the client-side screen for a Schild4eck menu: a dark full-screen backdrop and a 476 by
 * 466 panel holding 29 clickable image buttons. The constructor copies the level, block
 * coordinates and player from the menu. After the base class has positioned the panel, init()
 * places 28 buttons in a seven-column, four-row grid, adds one more button below it, and gives
 * each an index from 0 to 28. Every click passes that index and the stored coordinates first to
 * Schild4eckGuiButtonPayload.sendToServer and then to handleButtonAction with the player. Each
 * button is also stored in the static guistate map shared with the menu class, under the key
 * "button:" plus its field name.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.client.gui.components.LegacyImageButton;
import de.zaltatia.sarosroadsignsmod.network.payloads.Schild4eckGuiButtonPayload;
import de.zaltatia.sarosroadsignsmod.world.inventory.Schild4eckGUiMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Schild4eckGUiScreen extends AbstractContainerScreen<Schild4eckGUiMenu> {

	/**
	 * The same static map object that Schild4eckGUiMenu exposes, so entries written here are
	 * visible through that class and outlive any one screen instance.
	 */
	private final static HashMap<String, Object> guistate = Schild4eckGUiMenu.guistate;
	private final Level world;
	/**
	 * Block coordinates taken from the menu; every button lambda captures them and sends them
	 * unchanged with its index.
	 */
	private final int x, y, z;
	/**
	 * The player from the menu, passed to handleButtonAction on each click so the action also runs
	 * on the client side.
	 */
	private final Player entity;

	/**
	 * One field per button, assigned in init() and kept package-private; the same objects are also
	 * reachable through guistate under "button:" plus the field name.
	 */
	LegacyImageButton imagebutton_rectangle0;
	LegacyImageButton imagebutton_rectangle59;
	LegacyImageButton imagebutton_rectangle60;
	LegacyImageButton imagebutton_rectangle43;
	/**
	 * The only button outside the 4-by-7 grid, yet its index is 4, between the first and second
	 * grid columns.
	 */
	LegacyImageButton imagebutton_ne;
	LegacyImageButton imagebutton_rectangle44;
	LegacyImageButton imagebutton_rectangle35;
	LegacyImageButton imagebutton_rectangle47;
	LegacyImageButton imagebutton_rectangle48;
	LegacyImageButton imagebutton_rectangle53;
	LegacyImageButton imagebutton_rectangle54;
	LegacyImageButton imagebutton_rectangle65;
	LegacyImageButton imagebutton_rectangle90;
	LegacyImageButton imagebutton_rectangle66;
	LegacyImageButton imagebutton_rectangle79;
	LegacyImageButton imagebutton_rectangle67;
	LegacyImageButton imagebutton_rectangle74;
	LegacyImageButton imagebutton_rectangle68;
	LegacyImageButton imagebutton_rectangle72;
	LegacyImageButton imagebutton_rectangle71;
	LegacyImageButton imagebutton_square26;
	LegacyImageButton imagebutton_square38;
	LegacyImageButton imagebutton_square29;
	LegacyImageButton imagebutton_square40;
	LegacyImageButton imagebutton_square41;
	LegacyImageButton imagebutton_square37;
	LegacyImageButton imagebutton_square42;
	LegacyImageButton imagebutton_square43;
	LegacyImageButton imagebutton_square54;

	/**
	 * The menu must already carry world, x, y, z and entity, because they are copied into final
	 * fields here and never refreshed while the screen is open.
	 */
	public Schild4eckGUiScreen(Schild4eckGUiMenu container, Inventory inventory, Component text) {
		// 476 and 466 are the panel width and height that the base class uses in init() to compute
		// leftPos and topPos, which every button offset below is added to.
		super(container, inventory, text, 476, 466);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
	}

	@Override
	public boolean keyPressed(KeyEvent keyEvent) {
		// Key code 256 closes the container directly on the client player and returns true, so the
		// base handler never sees that key; any other key falls through to the superclass.
		if (keyEvent.key() == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(keyEvent);
	}

	@Override
	public void containerTick() {
		super.containerTick();
	}

	/**
	 * Paints one solid rectangle across the entire window, from 0,0 to width,height, with a fixed
	 * ARGB colour; no panel texture is drawn, so the buttons sit directly on this backdrop.
	 */
	public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		guiGraphics.fill(0, 0, this.width, this.height, -1072689136);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The base render has to run first so that the tooltip drawn next appears above the
		// widgets and slots rather than beneath them.
		super.extractRenderState(guiGraphics, mouseX, mouseY, partialTicks);
		this.extractTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	public void extractContents(GuiGraphicsExtractor guiGraphics, int gx, int gy, float partialTicks) {
		super.extractContents(guiGraphics, gx, gy, partialTicks);
	}

	/**
	 * Overridden with an empty body, so neither the title nor the inventory label of the base
	 * class is drawn on the panel.
	 */
	protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void onClose() {
		super.onClose();
	}

	@Override
	public void init() {
		// super.init() must run before any button is built, because it sets leftPos and topPos
		// from the 476 by 466 panel size; creating buttons earlier would give them stale or zero
		// offsets.
		super.init();
		// Each button uses the same size and texture arguments, varying only position, texture
		// file and index. Its lambda sends the index to the server and then runs
		// handleButtonAction locally, in that order, so both sides receive the same index and
		// coordinates.
		this.imagebutton_rectangle0 = new LegacyImageButton(this.leftPos + 48, this.topPos + 121, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle0.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(0, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 0, x, y, z);
		});
		// HashMap.put replaces any earlier value under this key, so each call to init() leaves
		// guistate pointing at the newest button rather than one from an earlier layout.
		guistate.put("button:imagebutton_rectangle0", imagebutton_rectangle0);
		// Registering the widget makes it drawn and clickable; a button stored only in guistate
		// and the field would be invisible and inert.
		this.addRenderableWidget(imagebutton_rectangle0);
		// Grid rows start at topPos + 121 and step by 45, giving row offsets 121, 166, 211 and 256
		// within each column.
		this.imagebutton_rectangle59 = new LegacyImageButton(this.leftPos + 48, this.topPos + 166, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle59.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(1, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle59", imagebutton_rectangle59);
		this.addRenderableWidget(imagebutton_rectangle59);
		this.imagebutton_rectangle60 = new LegacyImageButton(this.leftPos + 48, this.topPos + 211, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle60.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(2, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle60", imagebutton_rectangle60);
		this.addRenderableWidget(imagebutton_rectangle60);
		this.imagebutton_rectangle43 = new LegacyImageButton(this.leftPos + 48, this.topPos + 256, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle43.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(3, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle43", imagebutton_rectangle43);
		this.addRenderableWidget(imagebutton_rectangle43);
		// Placed at 30,310 relative to the panel, below and left of the grid. Because it takes
		// index 4, the first column keeps indices 0 to 3 and the second column starts at 5.
		this.imagebutton_ne = new LegacyImageButton(this.leftPos + 30, this.topPos + 310, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_ne.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(4, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:imagebutton_ne", imagebutton_ne);
		this.addRenderableWidget(imagebutton_ne);
		// Columns step by 54 from leftPos + 48, giving 48, 102, 156, 210, 264, 318 and 372.
		// Indices advance down each column before the next column starts.
		this.imagebutton_rectangle44 = new LegacyImageButton(this.leftPos + 102, this.topPos + 121, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle44.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(5, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle44", imagebutton_rectangle44);
		this.addRenderableWidget(imagebutton_rectangle44);
		this.imagebutton_rectangle35 = new LegacyImageButton(this.leftPos + 102, this.topPos + 166, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle35.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(6, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 6, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle35", imagebutton_rectangle35);
		this.addRenderableWidget(imagebutton_rectangle35);
		this.imagebutton_rectangle47 = new LegacyImageButton(this.leftPos + 102, this.topPos + 211, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle47.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(7, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 7, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle47", imagebutton_rectangle47);
		this.addRenderableWidget(imagebutton_rectangle47);
		this.imagebutton_rectangle48 = new LegacyImageButton(this.leftPos + 102, this.topPos + 256, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle48.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(8, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 8, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle48", imagebutton_rectangle48);
		this.addRenderableWidget(imagebutton_rectangle48);
		// Third column at offset 156 (48 + 2 × 54), holding indices 9 to 12 from the top row to
		// the bottom row.
		this.imagebutton_rectangle53 = new LegacyImageButton(this.leftPos + 156, this.topPos + 121, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle53.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(9, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 9, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle53", imagebutton_rectangle53);
		this.addRenderableWidget(imagebutton_rectangle53);
		this.imagebutton_rectangle54 = new LegacyImageButton(this.leftPos + 156, this.topPos + 166, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle54.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(10, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 10, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle54", imagebutton_rectangle54);
		this.addRenderableWidget(imagebutton_rectangle54);
		this.imagebutton_rectangle65 = new LegacyImageButton(this.leftPos + 156, this.topPos + 211, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle65.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(11, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 11, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle65", imagebutton_rectangle65);
		this.addRenderableWidget(imagebutton_rectangle65);
		this.imagebutton_rectangle90 = new LegacyImageButton(this.leftPos + 156, this.topPos + 256, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle90.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(12, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 12, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle90", imagebutton_rectangle90);
		this.addRenderableWidget(imagebutton_rectangle90);
		this.imagebutton_rectangle66 = new LegacyImageButton(this.leftPos + 210, this.topPos + 121, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle66.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(13, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 13, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle66", imagebutton_rectangle66);
		this.addRenderableWidget(imagebutton_rectangle66);
		// Worked example: index 14 is the second entry of the fourth column, so it sits at leftPos
		// + 210 (48 + 3 × 54) and topPos + 166 (121 + 45).
		this.imagebutton_rectangle79 = new LegacyImageButton(this.leftPos + 210, this.topPos + 166, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle79.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(14, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 14, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle79", imagebutton_rectangle79);
		this.addRenderableWidget(imagebutton_rectangle79);
		this.imagebutton_rectangle67 = new LegacyImageButton(this.leftPos + 210, this.topPos + 211, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle67.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(15, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 15, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle67", imagebutton_rectangle67);
		this.addRenderableWidget(imagebutton_rectangle67);
		this.imagebutton_rectangle74 = new LegacyImageButton(this.leftPos + 210, this.topPos + 256, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle74.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(16, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 16, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle74", imagebutton_rectangle74);
		this.addRenderableWidget(imagebutton_rectangle74);
		this.imagebutton_rectangle68 = new LegacyImageButton(this.leftPos + 264, this.topPos + 121, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle68.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(17, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 17, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle68", imagebutton_rectangle68);
		this.addRenderableWidget(imagebutton_rectangle68);
		// Fifth column, offset 264, holds indices 17 to 20; its bottom cell, index 20, uses a
		// square texture while the cells above it use rectangle textures.
		this.imagebutton_rectangle72 = new LegacyImageButton(this.leftPos + 264, this.topPos + 166, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle72.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(18, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 18, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle72", imagebutton_rectangle72);
		this.addRenderableWidget(imagebutton_rectangle72);
		this.imagebutton_rectangle71 = new LegacyImageButton(this.leftPos + 264, this.topPos + 211, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle71.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(19, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 19, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle71", imagebutton_rectangle71);
		this.addRenderableWidget(imagebutton_rectangle71);
		this.imagebutton_square26 = new LegacyImageButton(this.leftPos + 264, this.topPos + 256, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square26.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(20, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 20, x, y, z);
		});
		guistate.put("button:imagebutton_square26", imagebutton_square26);
		this.addRenderableWidget(imagebutton_square26);
		// Sixth column at offset 318 carries indices 21 to 24, continuing the count from the
		// previous column's last index of 20.
		this.imagebutton_square38 = new LegacyImageButton(this.leftPos + 318, this.topPos + 121, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square38.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(21, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 21, x, y, z);
		});
		guistate.put("button:imagebutton_square38", imagebutton_square38);
		this.addRenderableWidget(imagebutton_square38);
		this.imagebutton_square29 = new LegacyImageButton(this.leftPos + 318, this.topPos + 166, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square29.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(22, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 22, x, y, z);
		});
		guistate.put("button:imagebutton_square29", imagebutton_square29);
		this.addRenderableWidget(imagebutton_square29);
		this.imagebutton_square40 = new LegacyImageButton(this.leftPos + 318, this.topPos + 211, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square40.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(23, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 23, x, y, z);
		});
		guistate.put("button:imagebutton_square40", imagebutton_square40);
		this.addRenderableWidget(imagebutton_square40);
		this.imagebutton_square41 = new LegacyImageButton(this.leftPos + 318, this.topPos + 256, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square41.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(24, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 24, x, y, z);
		});
		guistate.put("button:imagebutton_square41", imagebutton_square41);
		this.addRenderableWidget(imagebutton_square41);
		// Seventh and last column at offset 372 carries indices 25 to 28; its right edge reaches
		// 404 (372 + 32), which is inside the 476-wide panel.
		this.imagebutton_square37 = new LegacyImageButton(this.leftPos + 372, this.topPos + 121, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square37.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(25, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 25, x, y, z);
		});
		guistate.put("button:imagebutton_square37", imagebutton_square37);
		this.addRenderableWidget(imagebutton_square37);
		this.imagebutton_square42 = new LegacyImageButton(this.leftPos + 372, this.topPos + 166, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square42.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(26, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 26, x, y, z);
		});
		guistate.put("button:imagebutton_square42", imagebutton_square42);
		this.addRenderableWidget(imagebutton_square42);
		this.imagebutton_square43 = new LegacyImageButton(this.leftPos + 372, this.topPos + 211, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square43.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(27, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 27, x, y, z);
		});
		guistate.put("button:imagebutton_square43", imagebutton_square43);
		this.addRenderableWidget(imagebutton_square43);
		// Index 28 is the highest index sent, so the payload handlers receive 29 distinct values
		// from this screen, 0 through 28, each tied to exactly one button.
		this.imagebutton_square54 = new LegacyImageButton(this.leftPos + 372, this.topPos + 256, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square54.png"), 32, 64, e -> {
			Schild4eckGuiButtonPayload.sendToServer(28, x, y, z);
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 28, x, y, z);
		});
		// Last key written to guistate by this screen; after init() the map holds one "button:"
		// entry for each of the 29 fields declared above.
		guistate.put("button:imagebutton_square54", imagebutton_square54);
		this.addRenderableWidget(imagebutton_square54);
	}
}
