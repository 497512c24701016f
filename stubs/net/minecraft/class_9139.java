// Stand-in for net.minecraft.network.codec.PacketCodec.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    static <B, V> class_9139<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            public V decode(B buf) {
                return decoder.apply(buf);
            }

            public void encode(B buf, V value) {
                encoder.accept(buf, value);
            }
        };
    }

    static <B, C, T> class_9139<B, C> method_56434(class_9139<? super B, T> codec, Function<C, T> getter, Function<T, C> constructor) {
        return of((buf, value) -> codec.encode(buf, getter.apply(value)), buf -> constructor.apply(codec.decode(buf)));
    }

    static <B, C, T1, T2> class_9139<B, C> method_56435(
        class_9139<? super B, T1> codec1, Function<C, T1> getter1,
        class_9139<? super B, T2> codec2, Function<C, T2> getter2,
        BiFunction<T1, T2, C> constructor
    ) {
        return of((buf, value) -> {
            codec1.encode(buf, getter1.apply(value));
            codec2.encode(buf, getter2.apply(value));
        }, buf -> constructor.apply(codec1.decode(buf), codec2.decode(buf)));
    }

    default <O> class_9139<B, O> method_56433(Function<? super class_9139<B, V>, ? extends class_9139<B, O>> function) {
        return function.apply(this);
    }
}
