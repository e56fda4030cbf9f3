// Stand-in for Minecraft 1.21 (intermediary name of LivingEntity): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.UUID;

/** A living entity: it holds a stack in each hand. */
public abstract class class_1309 extends class_1297 {
	private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};

	protected class_1309(class_1937 world, UUID uuid) {
		super(world, uuid);
	}

	public class_1799 method_5998(class_1268 hand) {
		return hands[hand.ordinal()];
	}

	public void method_6122(class_1268 hand, class_1799 stack) {
		hands[hand.ordinal()] = stack;
	}

	public class_1799 method_6047() {
		return method_5998(class_1268.field_5808);
	}

	public class_1799 method_6079() {
		return method_5998(class_1268.field_5810);
	}
}
