// Stand-in for Minecraft 1.21 (intermediary name of Item): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.function.Consumer;

/** An item: its settings and the hooks the game calls when it is used. */
public class class_1792 implements class_1935 {
	private final int maxCount;
	private final class_1814 rarity;

	public class_1792(class_1793 settings) {
		this.maxCount = settings.maxCount;
		this.rarity = settings.rarity;
	}

	@Override
	public class_1792 method_8389() {
		return this;
	}

	public int method_7882() {
		return maxCount;
	}

	public class_1814 standinRarity() {
		return rarity;
	}

	public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		return class_1269.field_5811;
	}

	public class_1269 method_7884(class_1838 context) {
		return class_1269.field_5811;
	}

	public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
	}

	@Override
	public String toString() {
		return class_7923.field_41178.method_10221(this).toString();
	}

	/** The item's settings as the constructor chains them. */
	public static class class_1793 {
		int maxCount = 64;
		class_1814 rarity = class_1814.field_8906;
		class_5321<class_1792> registryKey;

		public class_1793 method_63686(class_5321<class_1792> key) {
			registryKey = key;
			return this;
		}

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		public class_1793 method_7894(class_1814 rarity) {
			this.rarity = rarity;
			return this;
		}
	}

	/** What a tooltip is made with; the stand-in's has nothing in it. */
	public interface class_9635 {
		class_9635 field_51353 = new class_9635() {
		};
	}
}
