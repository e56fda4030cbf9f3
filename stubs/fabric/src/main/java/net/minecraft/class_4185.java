// Stand-in for Minecraft 1.21 (intermediary name of ButtonWidget): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.function.Supplier;

/** A button: pressing it runs its press action; drawing goes to method_75752, which draws nothing here. */
public class class_4185 extends class_339 {
	public static final class_7841 field_40754 = supplier -> supplier.get();
	protected final class_4241 field_22767;

	/**
	 * The narration supplier is dropped in this stub, unlike Minecraft, which stores it and builds
	 * the button's narration message with it.
	 */
	protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
		super(x, y, width, height, message);
		this.field_22767 = onPress;
	}

	public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
		return new class_7840(message, onPress);
	}

	public void method_25306() {
		field_22767.onPress(this);
	}

	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
		method_75752(context, mouseX, mouseY, delta);
	}

	public void method_75752(class_332 context, int mouseX, int mouseY, float delta) {
	}

	@FunctionalInterface
	public interface class_4241 {
		void onPress(class_4185 button);
	}

	@FunctionalInterface
	public interface class_7841 {
		class_2561 createNarrationMessage(Supplier<class_2561> textSupplier);
	}

	public static class class_7840 {
		private final class_2561 message;
		private final class_4241 onPress;
		private int x;
		private int y;
		private int width = 150;
		private int height = 20;

		class_7840(class_2561 message, class_4241 onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public class_7840 method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public class_4185 method_46431() {
			return new class_4185(x, y, width, height, message, onPress, field_40754);
		}
	}
}
