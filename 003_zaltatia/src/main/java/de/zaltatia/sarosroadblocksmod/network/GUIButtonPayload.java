package de.zaltatia.sarosroadblocksmod.network;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * One brush GUI button press: the button id and the block position the menu was opened for.
 */
public record GUIButtonPayload(int buttonID, int x, int y, int z) implements class_8710 {

	public static final class_8710.class_9154<GUIButtonPayload> ID = new class_8710.class_9154<>(GUIButtonMessage.CHANNEL_ID);
	public static final class_9139<class_9129, GUIButtonPayload> STREAM_CODEC = class_9139.method_56905(
			class_9135.field_49675, GUIButtonPayload::buttonID,
			class_9135.field_49675, GUIButtonPayload::x,
			class_9135.field_49675, GUIButtonPayload::y,
			class_9135.field_49675, GUIButtonPayload::z,
			GUIButtonPayload::new);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
