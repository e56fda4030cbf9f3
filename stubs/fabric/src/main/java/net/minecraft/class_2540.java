// Stand-in for Minecraft 1.21 (intermediary name of PacketByteBuf): plain host code for running the mods, not the real game.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

/** A packet buffer over a netty ByteBuf with the reads and writes the mods use. */
public class class_2540 {
	private final ByteBuf buf;

	public class_2540(ByteBuf buf) {
		this.buf = buf;
	}

	public int readInt() {
		return buf.readInt();
	}

	public int readableBytes() {
		return buf.readableBytes();
	}

	public class_2540 method_53002(int value) {
		buf.writeInt(value);
		return this;
	}

	public class_2540 method_10807(class_2338 pos) {
		buf.writeLong(((long) pos.method_10263() & 0x3FFFFFFL) << 38 | ((long) pos.method_10260() & 0x3FFFFFFL) << 12 | ((long) pos.method_10264() & 0xFFFL));
		return this;
	}

	public class_2338 method_10811() {
		long packed = buf.readLong();
		return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}

	public String standinReadString() {
		byte[] bytes = new byte[buf.readInt()];
		buf.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public void standinWriteString(String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		buf.writeInt(bytes.length);
		buf.writeBytes(bytes);
	}
}
