/*
 * Client screen for WheelbarrowGUIMenu: it copies the menu's world, coordinates and entity into
 * its own fields and draws one texture over a 176 by 166 area. Each frame calls m_280273_, then
 * the inherited m_88315_, then m_280072_ with the mouse position.
 */
package de.zaltatia.sarosconstructionmod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import de.zaltatia.sarosconstructionmod.world.inventory.WheelbarrowGUIMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WheelbarrowGUIScreen extends AbstractContainerScreen<WheelbarrowGUIMenu> {
	/**
	 * Holds the same static map object as WheelbarrowGUIMenu.guistate, so the screen and the menu
	 * share its entries.
	 */
	private final static HashMap<String, Object> guistate = WheelbarrowGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public WheelbarrowGUIScreen(WheelbarrowGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two values are also passed as the texture size in m_7286_, so changing them
		// rescales the image as well as the drawn area.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("saros_construction_mod:textures/screens/wheelbarrow_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Blending is on, with an opaque white shader color, only around the texture draw, and it
		// is switched off right after so later drawing is not blended.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 runs m_6915_ on f_96541_.f_91074_ and returns true, so super never sees
		// that key; every other key falls through to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	/**
	 * Left empty, so the inherited version of this pass does not run.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}
}
