// Stand-in for Minecraft 1.21 (intermediary name of RegistryEntry): plain host code for running the mods, not the real game.
package net.minecraft;

/** A registered value as the registries hand it out. */
public interface class_6880<T> {
	T comp_349();

	/** A reference to a value registered under a key. */
	final class class_6883<T> implements class_6880<T> {
		private final class_5321<T> key;
		private final T value;

		class_6883(class_5321<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public T comp_349() {
			return value;
		}

		public class_5321<T> method_40237() {
			return key;
		}
	}
}
