/*
 * Builds the client-side screen for a sign selection menu: a 476 by 466 panel holding 24 image
 * buttons, most of them in a grid, over a full-window fill and with no text labels. Each button
 * press sends its numeric index and the block position x, y, z to the server. It also runs the
 * same button handler at once on the client with the local player. Position and player are copied
 * from the menu in the constructor. Every button is also stored in the menu class's static
 * guistate map under "button:" plus its field name. Escape closes the container through the local
 * player.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.client.gui.components.LegacyImageButton;
import de.zaltatia.sarosroadsignsmod.network.payloads.SchilderMenuGuiRundButtonPayload;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchilderMenuGuiRundMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SchilderMenuGuiRundScreen extends AbstractContainerScreen<SchilderMenuGuiRundMenu> {

   	/**
   	 * This is the same map object as the menu class's static guistate, not a copy. Entries put
   	 * here stay visible through SchilderMenuGuiRundMenu.guistate after this screen is gone. Each
   	 * init() call overwrites the entries under the same keys with the newly built buttons.
   	 */
   	private final static HashMap<String, Object> guistate = SchilderMenuGuiRundMenu.guistate;
	private final Level world;
	/**
	 * The block position is copied from the menu once in the constructor. The button lambdas read
	 * these final fields, so every press reports the position the menu was opened with.
	 */
	private final int x, y, z;
	/**
	 * The player taken from the menu is handed to handleButtonAction, so the client-side run of a
	 * button action acts on this player.
	 */
	private final Player entity;

	/**
	 * There is one field per button, assigned in init(), and each name also forms the button's
	 * guistate key. Field order matches the index each button sends: 0 for imagebutton_triangle0
	 * up to 23 for imagebutton_triangle8.
	 */
	LegacyImageButton imagebutton_triangle0;
	LegacyImageButton imagebutton_triangle23;
	LegacyImageButton imagebutton_triangle19;
	LegacyImageButton imagebutton_triangle25;
	LegacyImageButton imagebutton_circle0;
	LegacyImageButton imagebutton_triangle36;
	LegacyImageButton imagebutton_triangle24;
	LegacyImageButton imagebutton_triangle32;
	LegacyImageButton imagebutton_triangle4;
	LegacyImageButton imagebutton_triangle3;
	LegacyImageButton imagebutton_triangle39;
	LegacyImageButton imagebutton_triangle9;
	LegacyImageButton imagebutton_triangle10;
	LegacyImageButton imagebutton_triangle11;
	LegacyImageButton imagebutton_triangle26;
	LegacyImageButton imagebutton_triangle28;
	LegacyImageButton imagebutton_1;
	LegacyImageButton imagebutton_triangle35;
	LegacyImageButton imagebutton_triangle29;
	LegacyImageButton imagebutton_triangle15;
	LegacyImageButton imagebutton_triangle20;
	LegacyImageButton imagebutton_triangle13;
	LegacyImageButton imagebutton_ne;
	LegacyImageButton imagebutton_triangle8;

	public SchilderMenuGuiRundScreen(SchilderMenuGuiRundMenu container, Inventory inventory, Component text) {
		// 476 and 466 become the panel's width and height. AbstractContainerScreen uses them to
		// centre the panel and to compute leftPos and topPos during init().
		super(container, inventory, text, 476, 466);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
	}

	@Override
	public boolean keyPressed(KeyEvent keyEvent) {
		// 256 is the GLFW key code for Escape. Closing through the player and returning true means
		// the superclass handler never sees this key.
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

	public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Fills the whole window from (0,0) to (width,height) with one ARGB colour, so the area
		// outside the panel is covered too. No background image is drawn here.
		guiGraphics.fill(0, 0, width, height, -1072689136);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.extractRenderState(guiGraphics, mouseX, mouseY, partialTicks);
		// The tooltip is extracted after the superclass has extracted the rest of the screen, so
		// it lands on top of the buttons.
		extractTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	public void extractContents(GuiGraphicsExtractor guiGraphics, int gx, int gy, float partialTicks) {
		super.extractContents(guiGraphics, gx, gy, partialTicks);
	}

	// No title or inventory labels are drawn on this screen
	protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void onClose() {
		super.onClose();
	}

	@Override
	public void init() {
		// super.init() must run first because it sets leftPos and topPos, and every button below
		// is positioned relative to them. For a window 854 wide, leftPos is (854 - 476) / 2 = 189,
		// so the first button sits at x = 189 + 48 = 237.
		super.init();

		// Buttons
		imagebutton_triangle0 = new LegacyImageButton(this.leftPos + 48, this.topPos + 121, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle0.png"), 32, 64, e -> {
			// Sends index 0 and the stored position to the server. The index is the only value
			// that tells the receiving handler which button was pressed.
			SchilderMenuGuiRundButtonPayload.sendToServer(0, x, y, z);
			// Runs the same action right away on the client with the local player, in addition to
			// sending the payload above.
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 0, x, y, z);
		});
		// Registers the widget in the shared map under "button:" plus the field name. This makes
		// this exact widget reachable through the menu class's guistate.
		guistate.put("button:imagebutton_triangle0", imagebutton_triangle0);
		// Adding it as a renderable widget makes it both drawn and clickable. A button only put
		// into guistate would be neither.
		this.addRenderableWidget(imagebutton_triangle0);

		// Buttons in a column share one x offset and step down by 45 pixels per row: 121, 166,
		// 211, 256. Columns step right by 54 pixels: 48, 102, 156, 210, 264, 318.
		imagebutton_triangle23 = new LegacyImageButton(this.leftPos + 48, this.topPos + 166, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle23.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(1, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_triangle23", imagebutton_triangle23);
		this.addRenderableWidget(imagebutton_triangle23);

		// Each button loads its texture from the saros_road_signs_mod namespace, under
		// textures/screens/atlas/, named after its field with .png. All buttons share the same
		// size and remaining numeric arguments; only position, texture and index differ.
		imagebutton_triangle19 = new LegacyImageButton(this.leftPos + 48, this.topPos + 211, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle19.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(2, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_triangle19", imagebutton_triangle19);
		this.addRenderableWidget(imagebutton_triangle19);

		imagebutton_triangle25 = new LegacyImageButton(this.leftPos + 48, this.topPos + 256, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle25.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(3, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_triangle25", imagebutton_triangle25);
		this.addRenderableWidget(imagebutton_triangle25);

		// Index 4 breaks the grid: it sits lower at topPos + 310 and further left at leftPos + 30,
		// below the first column.
		imagebutton_circle0 = new LegacyImageButton(this.leftPos + 30, this.topPos + 310, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle0.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(4, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:imagebutton_circle0", imagebutton_circle0);
		this.addRenderableWidget(imagebutton_circle0);

		// Indices run column by column, so index 5 starts the second column at its top row. For
		// example, index 7 is the third row of this column, at (leftPos + 102, topPos + 211).
		imagebutton_triangle36 = new LegacyImageButton(this.leftPos + 102, this.topPos + 121, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle36.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(5, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:imagebutton_triangle36", imagebutton_triangle36);
		this.addRenderableWidget(imagebutton_triangle36);

		imagebutton_triangle24 = new LegacyImageButton(this.leftPos + 102, this.topPos + 166, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle24.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(6, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 6, x, y, z);
		});
		guistate.put("button:imagebutton_triangle24", imagebutton_triangle24);
		this.addRenderableWidget(imagebutton_triangle24);

		imagebutton_triangle32 = new LegacyImageButton(this.leftPos + 102, this.topPos + 211, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle32.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(7, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 7, x, y, z);
		});
		guistate.put("button:imagebutton_triangle32", imagebutton_triangle32);
		this.addRenderableWidget(imagebutton_triangle32);

		imagebutton_triangle4 = new LegacyImageButton(this.leftPos + 102, this.topPos + 256, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle4.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(8, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 8, x, y, z);
		});
		guistate.put("button:imagebutton_triangle4", imagebutton_triangle4);
		this.addRenderableWidget(imagebutton_triangle4);

		imagebutton_triangle3 = new LegacyImageButton(this.leftPos + 156, this.topPos + 121, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle3.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(9, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 9, x, y, z);
		});
		guistate.put("button:imagebutton_triangle3", imagebutton_triangle3);
		this.addRenderableWidget(imagebutton_triangle3);

		imagebutton_triangle39 = new LegacyImageButton(this.leftPos + 156, this.topPos + 166, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle39.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(10, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 10, x, y, z);
		});
		guistate.put("button:imagebutton_triangle39", imagebutton_triangle39);
		this.addRenderableWidget(imagebutton_triangle39);

		imagebutton_triangle9 = new LegacyImageButton(this.leftPos + 156, this.topPos + 211, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle9.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(11, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 11, x, y, z);
		});
		guistate.put("button:imagebutton_triangle9", imagebutton_triangle9);
		this.addRenderableWidget(imagebutton_triangle9);

		imagebutton_triangle10 = new LegacyImageButton(this.leftPos + 156, this.topPos + 256, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle10.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(12, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 12, x, y, z);
		});
		guistate.put("button:imagebutton_triangle10", imagebutton_triangle10);
		this.addRenderableWidget(imagebutton_triangle10);

		imagebutton_triangle11 = new LegacyImageButton(this.leftPos + 210, this.topPos + 121, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle11.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(13, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 13, x, y, z);
		});
		guistate.put("button:imagebutton_triangle11", imagebutton_triangle11);
		this.addRenderableWidget(imagebutton_triangle11);

		imagebutton_triangle26 = new LegacyImageButton(this.leftPos + 210, this.topPos + 166, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle26.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(14, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 14, x, y, z);
		});
		guistate.put("button:imagebutton_triangle26", imagebutton_triangle26);
		this.addRenderableWidget(imagebutton_triangle26);

		imagebutton_triangle28 = new LegacyImageButton(this.leftPos + 210, this.topPos + 211, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle28.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(15, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 15, x, y, z);
		});
		guistate.put("button:imagebutton_triangle28", imagebutton_triangle28);
		this.addRenderableWidget(imagebutton_triangle28);

		// Index 16 fills the bottom slot of the fourth column, at (leftPos + 210, topPos + 256).
		imagebutton_1 = new LegacyImageButton(this.leftPos + 210, this.topPos + 256, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_1.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(16, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 16, x, y, z);
		});
		guistate.put("button:imagebutton_1", imagebutton_1);
		this.addRenderableWidget(imagebutton_1);

		imagebutton_triangle35 = new LegacyImageButton(this.leftPos + 264, this.topPos + 121, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle35.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(17, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 17, x, y, z);
		});
		guistate.put("button:imagebutton_triangle35", imagebutton_triangle35);
		this.addRenderableWidget(imagebutton_triangle35);

		imagebutton_triangle29 = new LegacyImageButton(this.leftPos + 264, this.topPos + 166, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle29.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(18, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 18, x, y, z);
		});
		guistate.put("button:imagebutton_triangle29", imagebutton_triangle29);
		this.addRenderableWidget(imagebutton_triangle29);

		imagebutton_triangle15 = new LegacyImageButton(this.leftPos + 264, this.topPos + 211, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle15.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(19, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 19, x, y, z);
		});
		guistate.put("button:imagebutton_triangle15", imagebutton_triangle15);
		this.addRenderableWidget(imagebutton_triangle15);

		imagebutton_triangle20 = new LegacyImageButton(this.leftPos + 264, this.topPos + 256, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle20.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(20, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 20, x, y, z);
		});
		guistate.put("button:imagebutton_triangle20", imagebutton_triangle20);
		this.addRenderableWidget(imagebutton_triangle20);

		// The sixth column holds only two grid buttons: index 21 here and index 23 further down.
		imagebutton_triangle13 = new LegacyImageButton(this.leftPos + 318, this.topPos + 121, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle13.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(21, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 21, x, y, z);
		});
		guistate.put("button:imagebutton_triangle13", imagebutton_triangle13);
		this.addRenderableWidget(imagebutton_triangle13);

		// Index 22 sits outside the grid at the panel's lower right, leftPos + 412 and topPos +
		// 310, on the same row as index 4. It is built between 21 and 23, so index order and
		// on-screen order differ here.
		imagebutton_ne = new LegacyImageButton(this.leftPos + 412, this.topPos + 310, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_ne.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(22, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 22, x, y, z);
		});
		guistate.put("button:imagebutton_ne", imagebutton_ne);
		this.addRenderableWidget(imagebutton_ne);

		// Index 23 returns to the sixth column directly under index 21, leaving that column's two
		// lower rows empty.
		imagebutton_triangle8 = new LegacyImageButton(this.leftPos + 318, this.topPos + 166, 32, 32, 0, 0, 32,
				Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle8.png"), 32, 64, e -> {
			SchilderMenuGuiRundButtonPayload.sendToServer(23, x, y, z);
			SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 23, x, y, z);
		});
		guistate.put("button:imagebutton_triangle8", imagebutton_triangle8);
		// This is the last widget added, so the highest index this screen can send is 23.
		this.addRenderableWidget(imagebutton_triangle8);

	}

}
