// Stand-in for Minecraft 1.21 (intermediary name of PacketCodecs): plain host code for running the mods, not the real game.
package net.minecraft;

public interface class_9135 {
	class_9139<class_2540, Integer> field_49675 = class_9139.method_56437((buf, value) -> buf.method_53002(value), class_2540::readInt);
	class_9139<class_2540, String> field_48554 = class_9139.method_56437(class_2540::standinWriteString, class_2540::standinReadString);
}
