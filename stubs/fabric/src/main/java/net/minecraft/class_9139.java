// Stand-in for Minecraft 1.21 (intermediary name of PacketCodec): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/** Writes a value to a buffer and reads it back; the tuple forms join field codecs in order. */
public interface class_9139<B, V> {
	V decode(B buf);

	void encode(B buf, V value);

	@SuppressWarnings("unchecked")
	default <S extends B> class_9139<S, V> method_56430() {
		return (class_9139<S, V>) this;
	}

	static <B, V> class_9139<B, V> method_56437(BiConsumer<B, V> encoder, Function<B, V> decoder) {
		return new class_9139<>() {
			public V decode(B buf) {
				return decoder.apply(buf);
			}

			public void encode(B buf, V value) {
				encoder.accept(buf, value);
			}
		};
	}

	static <B, V> class_9139<B, V> method_56431(V value) {
		// Encoding writes nothing and ignores the value passed in, unlike Minecraft's unit codec,
		// which throws when that value does not equal the fixed one; decoding gives the fixed
		// value.
		return method_56437((buf, v) -> {}, buf -> value);
	}

	static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1, Function<C, T1> from1, Function<T1, C> to) {
		return method_56437((buf, c) -> codec1.encode(buf, from1.apply(c)), buf -> to.apply(codec1.decode(buf)));
	}

	static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> from1, class_9139<? super B, T2> codec2, Function<C, T2> from2, BiFunction<T1, T2, C> to) {
		return method_56437((buf, c) -> {
			codec1.encode(buf, from1.apply(c));
			codec2.encode(buf, from2.apply(c));
		}, buf -> to.apply(codec1.decode(buf), codec2.decode(buf)));
	}

	static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> codec1, Function<C, T1> from1, class_9139<? super B, T2> codec2, Function<C, T2> from2, class_9139<? super B, T3> codec3, Function<C, T3> from3, Function3<T1, T2, T3, C> to) {
		return method_56437((buf, c) -> {
			codec1.encode(buf, from1.apply(c));
			codec2.encode(buf, from2.apply(c));
			codec3.encode(buf, from3.apply(c));
		}, buf -> {
			T1 t1 = codec1.decode(buf);
			T2 t2 = codec2.decode(buf);
			return to.apply(t1, t2, codec3.decode(buf));
		});
	}

	static <B, C, T1, T2, T3, T4> class_9139<B, C> method_56905(class_9139<? super B, T1> codec1, Function<C, T1> from1, class_9139<? super B, T2> codec2, Function<C, T2> from2, class_9139<? super B, T3> codec3, Function<C, T3> from3, class_9139<? super B, T4> codec4, Function<C, T4> from4, Function4<T1, T2, T3, T4, C> to) {
		return method_56437((buf, c) -> {
			codec1.encode(buf, from1.apply(c));
			codec2.encode(buf, from2.apply(c));
			codec3.encode(buf, from3.apply(c));
			codec4.encode(buf, from4.apply(c));
		}, buf -> {
			T1 t1 = codec1.decode(buf);
			T2 t2 = codec2.decode(buf);
			T3 t3 = codec3.decode(buf);
			return to.apply(t1, t2, t3, codec4.decode(buf));
		});
	}

	/**
	 * Minecraft's tuple codecs take DataFixerUpper's Function3 and Function4 instead of these
	 * nested interfaces.
	 */
	interface Function3<A, B, C, R> {
		R apply(A a, B b, C c);
	}

	interface Function4<A, B, C, D, R> {
		R apply(A a, B b, C c, D d);
	}
}
