/*
 * Shows a fixed grid of image buttons plus one text button over a container menu, and turns each
 * click into a numbered action for the block at the menu's coordinates. The constructor copies the
 * world, block position and player from the menu. init then builds every button relative to the
 * panel corner that the base class computes. Each image button sends its index to the server and
 * also runs the same handler locally. Each image button is also stored in the menu's shared static
 * guistate map under a "button:" key.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.client.ClientHooks;
import de.zaltatia.sarosroadsignsmod.client.gui.components.LegacyImageButton;
import de.zaltatia.sarosroadsignsmod.network.payloads.SchilderMenuGuiButtonPayload;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchilderMenuGuiMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SchilderMenuGuiScreen extends AbstractContainerScreen<SchilderMenuGuiMenu> {
    /**
     * This is the same map object as the menu's static guistate, so entries put here are visible
     * through SchilderMenuGuiMenu and outlive this screen instance. The keys written by init are
     * "button:" followed by the field name.
     */
    private final static HashMap<String, Object> guistate = SchilderMenuGuiMenu.guistate;
	private final Level world;
	/**
	 * These are block coordinates taken from the menu. Every button lambda captures them and sends
	 * them unchanged, and the Custom Signpacks button rebuilds a BlockPos from them.
	 */
	private final int x, y, z;
	/**
	 * This player is handed to the local handleButtonAction call in each image button lambda.
	 */
	private final Player entity;
	/**
	 * The numeric suffix in these names is not the action index. The index comes from creation
	 * order in init: circle0 gets 0, circle8 gets 1, and circle57 gets 29.
	 */
	LegacyImageButton imagebutton_circle0;
	LegacyImageButton imagebutton_circle8;
	LegacyImageButton imagebutton_circle9;
	LegacyImageButton imagebutton_circle10;
	LegacyImageButton imagebutton_circle11;
	LegacyImageButton imagebutton_circle12;
	LegacyImageButton imagebutton_circle16;
	LegacyImageButton imagebutton_circle17;
	LegacyImageButton imagebutton_circle18;
	LegacyImageButton imagebutton_circle20;
	LegacyImageButton imagebutton_circle24;
	LegacyImageButton imagebutton_circle70;
	LegacyImageButton imagebutton_circle27;
	LegacyImageButton imagebutton_circle69;
	LegacyImageButton imagebutton_circle29;
	LegacyImageButton imagebutton_circle4;
	LegacyImageButton imagebutton_circle7;
	LegacyImageButton imagebutton_circle6;
	LegacyImageButton imagebutton_circle65;
	LegacyImageButton imagebutton_circle66;
	LegacyImageButton imagebutton_circle59;
	LegacyImageButton imagebutton_circle59e;
	LegacyImageButton imagebutton_circle119;
	LegacyImageButton imagebutton_circle118;
	LegacyImageButton imagebutton_circle53;
	LegacyImageButton imagebutton_circle52;
	LegacyImageButton imagebutton_circle117;
	LegacyImageButton imagebutton_circle60;
	LegacyImageButton imagebutton_triangle0;
	LegacyImageButton imagebutton_circle57;

	/**
	 * The 476 by 366 size given to super is the panel the buttons are laid out in. The base class
	 * centres it, so on a window 854 wide leftPos becomes (854 - 476) / 2 = 189.
	 */
	public SchilderMenuGuiScreen(SchilderMenuGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, 476, 366);
		// The fields are final, so these values are read once here and never refreshed from the
		// menu later.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
	}

	@Override
	public boolean keyPressed(KeyEvent keyEvent) {
		// Key code 256 closes the container through the player and returns true, so the base
		// handler never sees that key. Every other key falls through to the default handling.
		if (keyEvent.key() == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(keyEvent);
	}

	/**
	 * Adds nothing to the base tick; the screen keeps no per-tick state of its own.
	 */
	@Override
	public void containerTick() {
		super.containerTick();
	}

	public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Fills the whole window with one fixed colour before the widgets are drawn, not only the
		// 476 by 366 panel. No background texture is used.
		guiGraphics.fill(0, 0, this.width, this.height, -1072689136);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The tooltip pass runs after the base pass so that any tooltip is layered over the
		// buttons rather than under them.
		super.extractRenderState(guiGraphics, mouseX, mouseY, partialTicks);
		extractTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	public void extractContents(GuiGraphicsExtractor guiGraphics, int gx, int gy, float partialTicks) {
		super.extractContents(guiGraphics, gx, gy, partialTicks);
	}

	/**
	 * Overrides the label pass with an empty body, so the screen draws no title or inventory label
	 * text over its buttons.
	 */
	protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {

	}

	@Override
	public void onClose() {
		super.onClose();
	}

	@Override
	public void init() {
		// super.init must run first. It sets leftPos and topPos from the current window size, and
		// every button position below is an offset from them.
		super.init();
		// Buttons sit on a grid with columns at leftPos + 48, 102, 156, 210, 264 and 318 (54
		// apart) and rows at topPos + 71, 116, 161, 206 and 251 (45 apart). Indices fill the grid
		// mostly column by column, so index 7 lands at column 102, row 161. All image buttons
		// share the same size and texture arguments; only position, texture path and index change.
		this.imagebutton_circle0 = new LegacyImageButton(this.leftPos + 48, this.topPos + 71, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle0.png"), 32, 64, e -> {
			// The index is sent to the server and then applied on the client through
			// handleButtonAction with the same index and coordinates, so both sides act on one
			// click. An index changed in one of the two calls but not the other would make the
			// sides disagree.
			SchilderMenuGuiButtonPayload.sendToServer(0, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 0, x, y, z);
		});
        // When init runs again, as it does on a window resize, this put replaces the earlier entry
        // because the key is unchanged. The map therefore holds the buttons of the latest init.
        guistate.put("button:imagebutton_circle0", imagebutton_circle0);
        // Registering the button as a renderable widget is what makes it drawn and clickable.
        // Storing it in the field and in the map does neither.
        this.addRenderableWidget(imagebutton_circle0);
		this.imagebutton_circle8 = new LegacyImageButton(this.leftPos + 48, this.topPos + 116, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle8.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(1, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 1, x, y, z);
		});
        guistate.put("button:imagebutton_circle8", imagebutton_circle8);
        this.addRenderableWidget(imagebutton_circle8);
		this.imagebutton_circle9 = new LegacyImageButton(this.leftPos + 48, this.topPos + 161, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle9.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(2, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 2, x, y, z);
		});
        guistate.put("button:imagebutton_circle9", imagebutton_circle9);
        this.addRenderableWidget(imagebutton_circle9);
		this.imagebutton_circle10 = new LegacyImageButton(this.leftPos + 48, this.topPos + 206, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle10.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(3, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 3, x, y, z);
		});
        guistate.put("button:imagebutton_circle10", imagebutton_circle10);
        this.addRenderableWidget(imagebutton_circle10);
		this.imagebutton_circle11 = new LegacyImageButton(this.leftPos + 48, this.topPos + 251, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle11.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(4, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 4, x, y, z);
		});
        guistate.put("button:imagebutton_circle11", imagebutton_circle11);
        this.addRenderableWidget(imagebutton_circle11);
		// The second column starts here at x offset 102, and indices 5 to 9 fill its five rows
		// from top to bottom.
		this.imagebutton_circle12 = new LegacyImageButton(this.leftPos + 102, this.topPos + 71, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle12.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(5, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 5, x, y, z);
		});
        guistate.put("button:imagebutton_circle12", imagebutton_circle12);
        this.addRenderableWidget(imagebutton_circle12);
		this.imagebutton_circle16 = new LegacyImageButton(this.leftPos + 102, this.topPos + 116, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle16.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(6, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 6, x, y, z);
		});
        guistate.put("button:imagebutton_circle16", imagebutton_circle16);
        this.addRenderableWidget(imagebutton_circle16);
		this.imagebutton_circle17 = new LegacyImageButton(this.leftPos + 102, this.topPos + 161, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle17.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(7, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 7, x, y, z);
		});
        guistate.put("button:imagebutton_circle17", imagebutton_circle17);
        this.addRenderableWidget(imagebutton_circle17);
		this.imagebutton_circle18 = new LegacyImageButton(this.leftPos + 102, this.topPos + 206, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle18.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(8, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 8, x, y, z);
		});
        guistate.put("button:imagebutton_circle18", imagebutton_circle18);
        this.addRenderableWidget(imagebutton_circle18);
		this.imagebutton_circle20 = new LegacyImageButton(this.leftPos + 102, this.topPos + 251, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle20.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(9, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 9, x, y, z);
		});
        guistate.put("button:imagebutton_circle20", imagebutton_circle20);
        this.addRenderableWidget(imagebutton_circle20);
		// The third column at x offset 156 holds indices 10 to 14.
		this.imagebutton_circle24 = new LegacyImageButton(this.leftPos + 156, this.topPos + 71, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle24.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(10, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 10, x, y, z);
		});
        guistate.put("button:imagebutton_circle24", imagebutton_circle24);
        this.addRenderableWidget(imagebutton_circle24);
		this.imagebutton_circle70 = new LegacyImageButton(this.leftPos + 156, this.topPos + 116, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle70.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(11, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 11, x, y, z);
		});
        guistate.put("button:imagebutton_circle70", imagebutton_circle70);
        this.addRenderableWidget(imagebutton_circle70);
		// In this column, index 12 goes to row 206 and index 13 goes to row 161. The indices here
		// therefore do not follow the top-to-bottom order used by the other columns.
		this.imagebutton_circle27 = new LegacyImageButton(this.leftPos + 156, this.topPos + 206, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle27.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(12, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 12, x, y, z);
		});
        guistate.put("button:imagebutton_circle27", imagebutton_circle27);
        this.addRenderableWidget(imagebutton_circle27);
		this.imagebutton_circle69 = new LegacyImageButton(this.leftPos + 156, this.topPos + 161, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle69.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(13, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 13, x, y, z);
		});
        guistate.put("button:imagebutton_circle69", imagebutton_circle69);
        this.addRenderableWidget(imagebutton_circle69);
		this.imagebutton_circle29 = new LegacyImageButton(this.leftPos + 156, this.topPos + 251, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle29.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(14, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 14, x, y, z);
		});
        guistate.put("button:imagebutton_circle29", imagebutton_circle29);
        this.addRenderableWidget(imagebutton_circle29);
		// The fourth column at x offset 210 holds indices 15 to 19 from top to bottom.
		this.imagebutton_circle4 = new LegacyImageButton(this.leftPos + 210, this.topPos + 71, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle4.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(15, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 15, x, y, z);
		});
        guistate.put("button:imagebutton_circle4", imagebutton_circle4);
        this.addRenderableWidget(imagebutton_circle4);
		this.imagebutton_circle7 = new LegacyImageButton(this.leftPos + 210, this.topPos + 116, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle7.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(16, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 16, x, y, z);
		});
        guistate.put("button:imagebutton_circle7", imagebutton_circle7);
        this.addRenderableWidget(imagebutton_circle7);
		this.imagebutton_circle6 = new LegacyImageButton(this.leftPos + 210, this.topPos + 161, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle6.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(17, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 17, x, y, z);
		});
        guistate.put("button:imagebutton_circle6", imagebutton_circle6);
        this.addRenderableWidget(imagebutton_circle6);
		this.imagebutton_circle65 = new LegacyImageButton(this.leftPos + 210, this.topPos + 206, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle65.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(18, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 18, x, y, z);
		});
        guistate.put("button:imagebutton_circle65", imagebutton_circle65);
        this.addRenderableWidget(imagebutton_circle65);
		this.imagebutton_circle66 = new LegacyImageButton(this.leftPos + 210, this.topPos + 251, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle66.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(19, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 19, x, y, z);
		});
        guistate.put("button:imagebutton_circle66", imagebutton_circle66);
        this.addRenderableWidget(imagebutton_circle66);
		// The fifth column starts here at x offset 264, and indices 20 to 24 fill its five rows
		// from top to bottom.
		this.imagebutton_circle59 = new LegacyImageButton(this.leftPos + 264, this.topPos + 71, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle59.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(20, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 20, x, y, z);
		});
        guistate.put("button:imagebutton_circle59", imagebutton_circle59);
        this.addRenderableWidget(imagebutton_circle59);
		this.imagebutton_circle59e = new LegacyImageButton(this.leftPos + 264, this.topPos + 116, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle59e.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(21, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 21, x, y, z);
		});
        guistate.put("button:imagebutton_circle59e", imagebutton_circle59e);
        this.addRenderableWidget(imagebutton_circle59e);
		this.imagebutton_circle119 = new LegacyImageButton(this.leftPos + 264, this.topPos + 161, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle119.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(22, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 22, x, y, z);
		});
        guistate.put("button:imagebutton_circle119", imagebutton_circle119);
        this.addRenderableWidget(imagebutton_circle119);
		this.imagebutton_circle118 = new LegacyImageButton(this.leftPos + 264, this.topPos + 206, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle118.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(23, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 23, x, y, z);
		});
        guistate.put("button:imagebutton_circle118", imagebutton_circle118);
        this.addRenderableWidget(imagebutton_circle118);
		this.imagebutton_circle53 = new LegacyImageButton(this.leftPos + 264, this.topPos + 251, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle53.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(24, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 24, x, y, z);
		});
        guistate.put("button:imagebutton_circle53", imagebutton_circle53);
        this.addRenderableWidget(imagebutton_circle53);
		// The last grid column at offset 318 holds only indices 25, 26 and 27, plus 29 further
		// down. Its bottom row at 251 stays empty.
		this.imagebutton_circle52 = new LegacyImageButton(this.leftPos + 318, this.topPos + 71, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle52.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(25, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 25, x, y, z);
		});
        guistate.put("button:imagebutton_circle52", imagebutton_circle52);
        this.addRenderableWidget(imagebutton_circle52);
		this.imagebutton_circle117 = new LegacyImageButton(this.leftPos + 318, this.topPos + 116, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle117.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(26, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 26, x, y, z);
		});
        guistate.put("button:imagebutton_circle117", imagebutton_circle117);
        this.addRenderableWidget(imagebutton_circle117);
		this.imagebutton_circle60 = new LegacyImageButton(this.leftPos + 318, this.topPos + 161, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle60.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(27, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 27, x, y, z);
		});
        guistate.put("button:imagebutton_circle60", imagebutton_circle60);
        this.addRenderableWidget(imagebutton_circle60);
		// The triangle button sits outside the grid at panel offset (411, 260) and takes index 28.
		// It is created before the circle57 button that continues the last column, so index order
		// and screen order differ here.
		this.imagebutton_triangle0 = new LegacyImageButton(this.leftPos + 411, this.topPos + 260, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle0.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(28, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 28, x, y, z);
		});
        guistate.put("button:imagebutton_triangle0", imagebutton_triangle0);
        this.addRenderableWidget(imagebutton_triangle0);
		// Index 29 fills row 206 of the 318 column, after the triangle's 28. Moving this block
		// above the triangle would swap their indices.
		this.imagebutton_circle57 = new LegacyImageButton(this.leftPos + 318, this.topPos + 206, 32, 32, 0, 0, 32, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle57.png"), 32, 64, e -> {
			SchilderMenuGuiButtonPayload.sendToServer(29, x, y, z);
			SchilderMenuGuiButtonPayload.handleButtonAction(entity, 29, x, y, z);
		});
        guistate.put("button:imagebutton_circle57", imagebutton_circle57);
        this.addRenderableWidget(imagebutton_circle57);

		// Unlike the image buttons, this one sends no payload and calls no button handler, and it
		// is not put in guistate. It only asks ClientHooks to open the sign selection screen for
		// the block at x, y, z. Its 100 by 20 bounds span offsets 325 to 425 across and 30 to 50
		// down, above the grid's first row at 71.
		this.addRenderableWidget(Button.builder(Component.literal("Custom Signpacks"), e -> {
			ClientHooks
					.openSignSelectionScreen(new BlockPos(x, y, z));
		}).bounds(this.leftPos + 325, this.topPos + 30, 100, 20).build());
	}

}
