// Stand-in for Minecraft 1.21 (intermediary name of ItemGroup): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

/** A creative tab: icon, name and the entries it collects (its own, then those Fabric's entry event adds). */
public class class_1761 {
	private final Supplier<class_1799> icon;
	private final class_2561 displayName;
	private final class_7914 entryCollector;

	private class_1761(class_7913 builder) {
		this.icon = builder.icon;
		this.displayName = builder.displayName;
		this.entryCollector = builder.entryCollector;
	}

	public class_1799 method_7747() {
		return icon.get();
	}

	/** The stacks the tab shows, collected afresh. */
	public List<class_1799> method_47313() {
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		if (entryCollector != null)
			entryCollector.accept(new class_8128(), entries);
		class_7923.field_44687.method_29113(this).ifPresent(key -> ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries));
		return entries.stacks;
	}

	public static class class_7913 {
		private Supplier<class_1799> icon = () -> class_1799.field_8037;
		private class_2561 displayName = class_2561.method_43473();
		private class_7914 entryCollector;

		public class_7913 method_47320(Supplier<class_1799> icon) {
			this.icon = icon;
			return this;
		}

		public class_7913 method_47321(class_2561 displayName) {
			this.displayName = displayName;
			return this;
		}

		public class_7913 method_47317(class_7914 collector) {
			this.entryCollector = collector;
			return this;
		}

		public class_1761 method_47324() {
			return new class_1761(this);
		}
	}

	@FunctionalInterface
	public interface class_7914 {
		void accept(class_8128 context, class_7704 entries);
	}

	public interface class_7704 {
		void method_45421(class_1935 item);
	}
}
