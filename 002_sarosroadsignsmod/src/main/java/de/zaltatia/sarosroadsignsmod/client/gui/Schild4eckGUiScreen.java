/*
 * Builds a 476 by 466 screen for a Schild4eckGUiMenu that holds 29 image buttons, while its own
 * background and label hooks draw nothing. The constructor copies the block position x, y, z, the
 * world and the entity from the menu. method_25426 then lays the buttons out relative to the panel
 * origin field_2776, field_2800 and records each one in guistate, a map that the menu class keeps
 * as a static and shares with this screen. A click sends a Schild4eckGuiButtonPayload with the
 * button's index and the stored position to the server, then runs
 * Schild4eckGuiButtonPayload.handleButtonAction on the client with the same values.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.client.gui.components.LegacyImageButton;
import de.zaltatia.sarosroadsignsmod.network.payloads.Schild4eckGuiButtonPayload;
import de.zaltatia.sarosroadsignsmod.world.inventory.Schild4eckGUiMenu;

import java.util.HashMap;

import net.minecraft.class_11908;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Generic over Schild4eckGUiMenu, so the container passed in is typed and its world, x, y, z and
 * entity fields can be read directly in the constructor.
 */
public class Schild4eckGUiScreen extends class_465<Schild4eckGUiMenu> {
	/**
	 * The same map object as Schild4eckGUiMenu.guistate, not a copy, so entries written here can
	 * be read through the menu class and the other way round. Being static, it outlives any one
	 * screen instance.
	 */
	private final static HashMap<String, Object> guistate = Schild4eckGUiMenu.guistate;
	/**
	 * Kept from the container at construction and fixed for this screen's lifetime.
	 */
	private final class_1937 world;
	/**
	 * Block position taken from the container; every button payload and every handleButtonAction
	 * call carries these three values unchanged.
	 */
	private final int x, y, z;
	/**
	 * The entity handed to handleButtonAction on the client side of each click.
	 */
	private final class_1657 entity;
	/**
	 * One field per button, each reassigned on every call of method_25426. The names only label
	 * the texture files and guistate keys: the order sent to the server is the numeric index in
	 * each click handler, not anything in the name.
	 */
	LegacyImageButton imagebutton_rectangle0;
	LegacyImageButton imagebutton_rectangle59;
	LegacyImageButton imagebutton_rectangle60;
	LegacyImageButton imagebutton_rectangle43;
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
	 * The container must already carry its world, position and entity, because they are copied
	 * here once and never refreshed.
	 */
	public Schild4eckGUiScreen(Schild4eckGUiMenu container, class_1661 inventory, class_2561 text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set after super, so these values replace whatever the superclass constructor assigned.
		// 476 wide and 466 tall is the panel size, and the button offsets below (up to 372 + 32 =
		// 404 across and 310 + 32 = 342 down) fit inside it.
		this.field_2792 = 476;
		this.field_2779 = 466;
	}

	/**
	 * The game draws the background (method_25420) before this method. Order of the two calls is
	 * kept: the superclass pass, then method_2380. Swapping them changes which output is layered
	 * over which.
	 */
	@Override
	public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.method_25394(guiGraphics, mouseX, mouseY, partialTicks);
		this.method_2380(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Overridden with an empty body, so no background texture is drawn for the panel here and
	 * nothing of the superclass version runs.
	 */
	@Override
	protected void method_2389(class_332 guiGraphics, float partialTicks, int gx, int gy) {
	}

	/**
	 * Intercepts one key before the superclass sees it; every other key falls through to the
	 * default handling.
	 */
	@Override
	public boolean method_25404(class_11908 keyEvent) {
		// 256 is the GLFW key code for Escape.
		if (keyEvent.comp_4795() == 256) {
			// Closes through the client player field_1724 of field_22787 rather than the screen's
			// own close, and returning true marks the key as handled so the superclass never
			// processes it.
			this.field_22787.field_1724.method_7346();
			return true;
		}
		return super.method_25404(keyEvent);
	}

	/**
	 * Adds nothing beyond the superclass tick; kept as a place to hook per-tick updates.
	 */
	@Override
	public void method_37432() {
		super.method_37432();
	}


	/**
	 * Empty override, so the superclass's label drawing (title and inventory text) does not run
	 * for this screen.
	 */
	@Override
	protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
	}

	/**
	 * Only delegates to the superclass; the guistate entries are not removed when the screen
	 * closes.
	 */
	@Override
	public void method_25419() {
		super.method_25419();
	}

	/**
	 * Creates all 29 buttons after super.method_25426, so the panel origin field_2776, field_2800
	 * is already set when offsets are added to it. Each call builds fresh button objects and
	 * overwrites the guistate entries under the same keys, so the map only ever holds the latest
	 * set. Each button is 32 by 32 with a 32 by 64 texture, twice the button height.
	 */
	@Override
	public void method_25426() {
		super.method_25426();
		// Buttons form a grid of columns 54 apart (48, 102, 156, 210, 264, 318, 372) and rows 45
		// apart (121, 166, 211, 256). For example, this first button sits at field_2776 + 48,
		// field_2800 + 121.
		this.imagebutton_rectangle0 = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 121, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle0.png"), 32, 64,
				e -> {
					// The payload index identifies which button was pressed. The indices run 0 to
					// 28 with no gaps or repeats, so changing one here requires the matching
					// change wherever the payload is handled.
					SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(0, x, y, z));
					// Runs after the packet is queued, on the client, with the same index and
					// position as the payload, so both sides act on one click.
					Schild4eckGuiButtonPayload.handleButtonAction(entity, 0, x, y, z);
				});
		// The key is "button:" plus the field name, so renaming a field changes the key other code
		// must use to look the button up.
		guistate.put("button:imagebutton_rectangle0", this.imagebutton_rectangle0);
		// Registered with the screen through method_37063 only after its guistate entry is
		// written.
		this.method_37063(this.imagebutton_rectangle0);
		this.imagebutton_rectangle59 = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 166, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle59.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(1, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle59", this.imagebutton_rectangle59);
		this.method_37063(this.imagebutton_rectangle59);
		this.imagebutton_rectangle60 = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 211, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle60.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(2, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle60", this.imagebutton_rectangle60);
		this.method_37063(this.imagebutton_rectangle60);
		this.imagebutton_rectangle43 = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 256, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle43.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(3, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle43", this.imagebutton_rectangle43);
		this.method_37063(this.imagebutton_rectangle43);
		// The one button off the grid: it sits 18 pixels left of the first column, at offset 30,
		// and below the last row, at offset 310. It takes index 4, between the first column's
		// indices 0 to 3 and the second column's 5 to 8.
		this.imagebutton_ne = new LegacyImageButton(this.field_2776 + 30, this.field_2800 + 310, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_ne.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(4, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:imagebutton_ne", this.imagebutton_ne);
		this.method_37063(this.imagebutton_ne);
		// The second column starts here at x offset 102. From now on indices run down each column
		// top to bottom, four per column, in the order 121, 166, 211, 256.
		this.imagebutton_rectangle44 = new LegacyImageButton(this.field_2776 + 102, this.field_2800 + 121, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle44.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(5, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle44", this.imagebutton_rectangle44);
		this.method_37063(this.imagebutton_rectangle44);
		this.imagebutton_rectangle35 = new LegacyImageButton(this.field_2776 + 102, this.field_2800 + 166, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle35.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(6, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 6, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle35", this.imagebutton_rectangle35);
		this.method_37063(this.imagebutton_rectangle35);
		this.imagebutton_rectangle47 = new LegacyImageButton(this.field_2776 + 102, this.field_2800 + 211, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle47.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(7, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 7, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle47", this.imagebutton_rectangle47);
		this.method_37063(this.imagebutton_rectangle47);
		this.imagebutton_rectangle48 = new LegacyImageButton(this.field_2776 + 102, this.field_2800 + 256, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle48.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(8, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 8, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle48", this.imagebutton_rectangle48);
		this.method_37063(this.imagebutton_rectangle48);
		// Third column, x offset 156, indices 9 to 12.
		this.imagebutton_rectangle53 = new LegacyImageButton(this.field_2776 + 156, this.field_2800 + 121, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle53.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(9, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 9, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle53", this.imagebutton_rectangle53);
		this.method_37063(this.imagebutton_rectangle53);
		this.imagebutton_rectangle54 = new LegacyImageButton(this.field_2776 + 156, this.field_2800 + 166, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle54.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(10, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 10, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle54", this.imagebutton_rectangle54);
		this.method_37063(this.imagebutton_rectangle54);
		this.imagebutton_rectangle65 = new LegacyImageButton(this.field_2776 + 156, this.field_2800 + 211, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle65.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(11, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 11, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle65", this.imagebutton_rectangle65);
		this.method_37063(this.imagebutton_rectangle65);
		this.imagebutton_rectangle90 = new LegacyImageButton(this.field_2776 + 156, this.field_2800 + 256, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle90.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(12, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 12, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle90", this.imagebutton_rectangle90);
		this.method_37063(this.imagebutton_rectangle90);
		// Fourth column, x offset 210, indices 13 to 16.
		this.imagebutton_rectangle66 = new LegacyImageButton(this.field_2776 + 210, this.field_2800 + 121, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle66.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(13, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 13, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle66", this.imagebutton_rectangle66);
		this.method_37063(this.imagebutton_rectangle66);
		this.imagebutton_rectangle79 = new LegacyImageButton(this.field_2776 + 210, this.field_2800 + 166, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle79.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(14, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 14, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle79", this.imagebutton_rectangle79);
		this.method_37063(this.imagebutton_rectangle79);
		this.imagebutton_rectangle67 = new LegacyImageButton(this.field_2776 + 210, this.field_2800 + 211, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle67.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(15, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 15, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle67", this.imagebutton_rectangle67);
		this.method_37063(this.imagebutton_rectangle67);
		this.imagebutton_rectangle74 = new LegacyImageButton(this.field_2776 + 210, this.field_2800 + 256, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle74.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(16, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 16, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle74", this.imagebutton_rectangle74);
		this.method_37063(this.imagebutton_rectangle74);
		// Fifth column, x offset 264, indices 17 to 20. Its bottom button, index 20, is the first
		// one named "square", but it uses the same size and texture layout as the "rectangle"
		// buttons.
		this.imagebutton_rectangle68 = new LegacyImageButton(this.field_2776 + 264, this.field_2800 + 121, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle68.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(17, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 17, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle68", this.imagebutton_rectangle68);
		this.method_37063(this.imagebutton_rectangle68);
		this.imagebutton_rectangle72 = new LegacyImageButton(this.field_2776 + 264, this.field_2800 + 166, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle72.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(18, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 18, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle72", this.imagebutton_rectangle72);
		this.method_37063(this.imagebutton_rectangle72);
		this.imagebutton_rectangle71 = new LegacyImageButton(this.field_2776 + 264, this.field_2800 + 211, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle71.png"), 32,
				64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(19, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 19, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle71", this.imagebutton_rectangle71);
		this.method_37063(this.imagebutton_rectangle71);
		this.imagebutton_square26 = new LegacyImageButton(this.field_2776 + 264, this.field_2800 + 256, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square26.png"), 32, 64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(20, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 20, x, y, z);
		});
		guistate.put("button:imagebutton_square26", this.imagebutton_square26);
		this.method_37063(this.imagebutton_square26);
		// Sixth column, x offset 318, indices 21 to 24.
		this.imagebutton_square38 = new LegacyImageButton(this.field_2776 + 318, this.field_2800 + 121, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square38.png"), 32, 64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(21, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 21, x, y, z);
		});
		guistate.put("button:imagebutton_square38", this.imagebutton_square38);
		this.method_37063(this.imagebutton_square38);
		this.imagebutton_square29 = new LegacyImageButton(this.field_2776 + 318, this.field_2800 + 166, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square29.png"), 32, 64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(22, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 22, x, y, z);
		});
		guistate.put("button:imagebutton_square29", this.imagebutton_square29);
		this.method_37063(this.imagebutton_square29);
		this.imagebutton_square40 = new LegacyImageButton(this.field_2776 + 318, this.field_2800 + 211, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square40.png"), 32, 64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(23, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 23, x, y, z);
		});
		guistate.put("button:imagebutton_square40", this.imagebutton_square40);
		this.method_37063(this.imagebutton_square40);
		this.imagebutton_square41 = new LegacyImageButton(this.field_2776 + 318, this.field_2800 + 256, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square41.png"), 32, 64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(24, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 24, x, y, z);
		});
		guistate.put("button:imagebutton_square41", this.imagebutton_square41);
		this.method_37063(this.imagebutton_square41);
		// Seventh and last column, x offset 372, indices 25 to 28. Its right edge is 372 + 32 =
		// 404, inside the 476-wide panel.
		this.imagebutton_square37 = new LegacyImageButton(this.field_2776 + 372, this.field_2800 + 121, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square37.png"), 32, 64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(25, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 25, x, y, z);
		});
		guistate.put("button:imagebutton_square37", this.imagebutton_square37);
		this.method_37063(this.imagebutton_square37);
		this.imagebutton_square42 = new LegacyImageButton(this.field_2776 + 372, this.field_2800 + 166, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square42.png"), 32, 64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(26, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 26, x, y, z);
		});
		guistate.put("button:imagebutton_square42", this.imagebutton_square42);
		this.method_37063(this.imagebutton_square42);
		this.imagebutton_square43 = new LegacyImageButton(this.field_2776 + 372, this.field_2800 + 211, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square43.png"), 32, 64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(27, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 27, x, y, z);
		});
		guistate.put("button:imagebutton_square43", this.imagebutton_square43);
		this.method_37063(this.imagebutton_square43);
		// Index 28 is the highest sent, giving 29 distinct values from 0 up. A new button would
		// continue at 29 and needs its own field, guistate key and method_37063 call like the ones
		// above.
		this.imagebutton_square54 = new LegacyImageButton(this.field_2776 + 372, this.field_2800 + 256, 32, 32, 0, 0, 32,
				class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_square54.png"), 32, 64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new Schild4eckGuiButtonPayload(28, x, y, z));
			Schild4eckGuiButtonPayload.handleButtonAction(entity, 28, x, y, z);
		});
		guistate.put("button:imagebutton_square54", this.imagebutton_square54);
		this.method_37063(this.imagebutton_square54);
	}

}
