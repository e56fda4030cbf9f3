// Stand-in for Minecraft 1.21 (intermediary name of Screen): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

/** A screen: init sets its size and rebuilds its widgets; a frame blurs the background, then passes the render call on to the widgets. */
public class class_437 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	public int field_22789;
	public int field_22790;
	protected class_327 field_22793;
	private final List<class_339> widgets = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	public final void method_25423(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22793 = client.field_1772;
		this.field_22789 = width;
		this.field_22790 = height;
		method_37067();
		method_25426();
		ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
	}

	protected void method_25426() {
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	public boolean method_25421() {
		return true;
	}

	public void method_37432() {
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (class_339 widget : new ArrayList<>(widgets))
			widget.method_25394(context, mouseX, mouseY, delta);
	}

	/** Draws one frame of the screen as the game does: the background first, then the screen. */
	public final void method_47413(class_332 context, int mouseX, int mouseY, float delta) {
		method_25420(context, mouseX, mouseY, delta);
		method_25394(context, mouseX, mouseY, delta);
	}

	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		context.standinBlur();
	}

	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		return false;
	}

	public boolean method_25404(class_11908 input) {
		if (input.comp_4795() == 256) {
			method_25419();
			return true;
		}
		return false;
	}

	protected <T extends class_339> T method_37063(T widget) {
		widgets.add(widget);
		return widget;
	}

	protected void method_37066(class_339 widget) {
		widgets.remove(widget);
	}

	protected void method_37067() {
		widgets.clear();
	}

	/** The widgets added since the last init, in the order they were added (for tests). */
	public List<class_339> standinWidgets() {
		return Collections.unmodifiableList(widgets);
	}
}
