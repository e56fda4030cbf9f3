// Stand-in for Minecraft 1.21 (intermediary name of ClickableWidget): plain host code for running the mods, not the real game.
package net.minecraft;

/** A widget with bounds, a message, active and visible flags; hovered is worked out from the mouse at render. */
public abstract class class_339 implements class_4068 {
	private int x;
	private int y;
	protected int field_22758;
	protected int field_22759;
	private class_2561 message;
	public boolean field_22763 = true;
	public boolean field_22764 = true;
	protected float field_22765 = 1.0F;
	private boolean hovered;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.field_22758 = width;
		this.field_22759 = height;
		this.message = message;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		if (!field_22764)
			return;
		hovered = mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
		method_48579(context, mouseX, mouseY, delta);
	}

	protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
	}

	public int method_46426() {
		return x;
	}

	public int method_46427() {
		return y;
	}

	public int method_25368() {
		return field_22758;
	}

	public int method_25364() {
		return field_22759;
	}

	public class_2561 method_25369() {
		return message;
	}

	public boolean method_49606() {
		return hovered;
	}

	public boolean method_25367() {
		return hovered;
	}

	public boolean method_37303() {
		return field_22764 && field_22763;
	}

	public void method_25350(float alpha) {
		this.field_22765 = alpha;
	}
}
