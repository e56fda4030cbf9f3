/*
 * Shows a fixed-size panel of six image buttons that the player opens from a menu tied to a block
 * position. When the screen is built, it copies the world, the x/y/z coordinates and the player
 * from that menu. Each button click does two things with the same index from 0 to 5 and those
 * coordinates: it sends a payload to the server, and it runs the same payload handler on the
 * client. Each button is also stored in a static map that this screen shares with the menu class.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.client.gui.components.LegacyImageButton;
import de.zaltatia.sarosroadsignsmod.network.payloads.SchildUmgedrehtGuiButtonPayload;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchildUmgedrehtGuiMenu;

import java.util.HashMap;

import net.minecraft.class_11908;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class SchildUmgedrehtGuiScreen extends class_465<SchildUmgedrehtGuiMenu> {

	/**
	 * This map is the same static instance the menu holds. Every screen instance writes into it,
	 * so entries keep the buttons of the most recently built screen.
	 */
	private final static HashMap<String, Object> guistate = SchildUmgedrehtGuiMenu.guistate;
	private final class_1937 world;
	/**
	 * These values are final and captured by every button lambda, so every click reports the
	 * position the screen was opened for.
	 */
	private final int x, y, z;
	private final class_1657 entity;
	LegacyImageButton imagebutton_triangle0;
	LegacyImageButton imagebutton_ne;
	LegacyImageButton imagebutton_misc5;
	LegacyImageButton imagebutton_diamond114;
	LegacyImageButton imagebutton_misc1;
	LegacyImageButton imagebutton_rectangle0;

	public SchildUmgedrehtGuiScreen(SchildUmgedrehtGuiMenu container, class_1661 inventory, class_2561 text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel is 476 by 466. Button offsets in method_25426 must stay inside it. For
		// example, the rightmost button starts at 411 and is 32 wide, so it ends at 443. The
		// lowest row starts at 310 and ends at 342.
		this.field_2792 = 476;
		this.field_2779 = 466;
	}

	@Override
	public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the game draws the background before this method, then the widgets come
		// via super, then method_2380 last, so what it draws sits on top.
		super.method_25394(guiGraphics, mouseX, mouseY, partialTicks);
		this.method_2380(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void method_2389(class_332 guiGraphics, float partialTicks, int gx, int gy) {
	}

	@Override
	public boolean method_25404(class_11908 event) {
		// 256 is the Escape key
		if (event.comp_4795() == 256) {
			this.field_22787.field_1724.method_7346();
			return true;
		}
		return super.method_25404(event);
	}

	@Override
	public void method_37432() {
		super.method_37432();
	}

	@Override
	protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void method_25419() {
		super.method_25419();
	}

	@Override
	public void method_25426() {
		// The superclass runs first so that field_2776 and field_2800 are set before they are used
		// as the origin for every button below.
		super.method_25426();
		this.imagebutton_triangle0 = new LegacyImageButton(this.field_2776 + 30, this.field_2800 + 310, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle0.png"), 32, 64, e -> {
			// The index sent to the server and the index passed to the local handler must match,
			// or the client and server will act on different buttons.
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchildUmgedrehtGuiButtonPayload(0, x, y, z));
			SchildUmgedrehtGuiButtonPayload.handleButtonAction(entity, 0, x, y, z);
		});
		// The key is "button:" followed by the field name. Because put replaces an existing key,
		// building the screen again, for example after a resize, overwrites the old button.
		guistate.put("button:imagebutton_triangle0", imagebutton_triangle0);
		// Registering the widget is what makes it drawn and clickable. Without this call the
		// button would exist only in guistate.
		this.method_37063(imagebutton_triangle0);
		this.imagebutton_ne = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 121, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_ne.png"), 32, 64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchildUmgedrehtGuiButtonPayload(1, x, y, z));
			SchildUmgedrehtGuiButtonPayload.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_ne", imagebutton_ne);
		this.method_37063(imagebutton_ne);
		this.imagebutton_misc5 = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 166, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_misc5.png"), 32, 64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchildUmgedrehtGuiButtonPayload(2, x, y, z));
			SchildUmgedrehtGuiButtonPayload.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_misc5", imagebutton_misc5);
		this.method_37063(imagebutton_misc5);
		this.imagebutton_diamond114 = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 211, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_diamond114.png"), 32, 64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchildUmgedrehtGuiButtonPayload(3, x, y, z));
			SchildUmgedrehtGuiButtonPayload.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_diamond114", imagebutton_diamond114);
		this.method_37063(imagebutton_diamond114);
		this.imagebutton_misc1 = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 256, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_misc1.png"), 32, 64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchildUmgedrehtGuiButtonPayload(4, x, y, z));
			SchildUmgedrehtGuiButtonPayload.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:imagebutton_misc1", imagebutton_misc1);
		this.method_37063(imagebutton_misc1);
		// This is the only button on the right side of the panel. It shares its row, y offset 310,
		// with triangle0, which sits on the left.
		this.imagebutton_rectangle0 = new LegacyImageButton(this.field_2776 + 411, this.field_2800 + 310, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_rectangle0.png"), 32, 64, e -> {
			SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchildUmgedrehtGuiButtonPayload(5, x, y, z));
			SchildUmgedrehtGuiButtonPayload.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:imagebutton_rectangle0", imagebutton_rectangle0);
		this.method_37063(imagebutton_rectangle0);
	}
}
