/*
 * Edits one line of sign text and a color for the block at pos, and sends both to the server on
 * Save. Text and color are kept in fields, so both survive when the color picker replaces this
 * screen and init runs again on return.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.client.gui.components.ModernButton;
import de.zaltatia.sarosroadsignsmod.network.payloads.UpdateSignTextPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class SignTextEditScreen extends Screen {
	private final Screen parent;
	private EditBox editBox;
	/**
	 * Starts as opaque black; only the color picker callback changes it.
	 */
	private int argbColor = 0xFF000000;
	private final BlockPos pos;
	// Current text, kept across re-inits (e.g. after returning from the color picker)
	private String text;

	@Override
	public boolean isPauseScreen() { return false; }

	public SignTextEditScreen(Screen parent, BlockPos pos, String initialText) {
		super(Component.literal("Edit Sign Text"));
		this.parent = parent;
		this.pos = pos;
		this.text = initialText == null ? "" : initialText;
	}

	@Override
	protected void init() {
		int w = 240;
		int h = 20;
		int x = (this.width - w) / 2;
		int y = this.height / 2 - h;
		this.editBox = new EditBox(this.font, x, y, w, h, Component.literal("Sign text"));
		this.editBox.setMaxLength(128);
		this.editBox.setValue(this.text);
		// Keeps text current on each edit, so the next init refills the rebuilt box with what was
		// typed.
		this.editBox.setResponder(value -> this.text = value);
		this.addRenderableWidget(this.editBox);

		// Color button (modern)
		this.addRenderableWidget(new ModernButton(x, y + 26, 70, 20, Component.literal("Color"), b -> {
			// The callback stores the picked color and shows this screen again, which reruns init;
			// Cancel in the picker also returns here, keeping the old color.
			Minecraft.getInstance().setScreen(new ColorPickerScreen(this, argbColor, chosen -> {
				argbColor = chosen;
				Minecraft.getInstance().setScreen(this);
			}));
		}, 0xFF2D7CF6, 0xFF3E8CFF, 0xFFFFFFFF));

		// Save / Cancel (modern)
		this.addRenderableWidget(new ModernButton(x + 76, y + 26, 70, 20, Component.literal("Save"), b -> {
			// Sends the box's current value with the color, then closes back to the parent.
			ClientPlayNetworking.send(new UpdateSignTextPayload(pos, this.editBox.getValue(), argbColor));
			this.onClose();
		}, 0xFF2D7CF6, 0xFF3E8CFF, 0xFFFFFFFF));
		this.addRenderableWidget(new ModernButton(x + 152, y + 26, 70, 20, Component.literal("Cancel"), b -> this.onClose(), 0xFF6C6C6C, 0xFF888888, 0xFFFFFFFF));
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor gg, int mouseX, int mouseY, float partialTicks) {
		gg.text(this.font, this.title, (this.width - this.font.width(this.title)) / 2, this.height / 2 - 60, 0xFFFFFFFF);
		super.extractRenderState(gg, mouseX, mouseY, partialTicks);
		// Live preview swatch at left
		int x = (this.width - 240) / 2;
		// The swatch spans height/2 - 46 to height/2 - 26, above the edit box, and is drawn after
		// the widgets with a 1 px black frame.
		int y = this.height / 2 - 34;
		gg.fill(x - 1, y - 13, x + 41, y + 9, 0xFF000000);
		gg.fill(x, y - 12, x + 40, y + 8, argbColor);
		gg.text(this.font, Component.literal(String.format("#%06X", argbColor & 0xFFFFFF)), x + 46, y - 6, 0xFFFFFFFF);
	}

	@Override
	public void onClose() {
		// A null parent, as passed by ClientHooks, closes the GUI instead.
		Minecraft.getInstance().setScreen(parent);
	}
}
