// Stand-in for net.minecraft.network.codec.PacketCodecs: var ints, UTF-8 strings and lists.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class class_9135 {
    public static final class_9139<class_9129, Integer> field_48550 = class_9139.of((buf, value) -> {
        int rest = value;
        for (; (rest & ~0x7F) != 0; rest >>>= 7) {
            buf.writeByte((rest & 0x7F) | 0x80);
        }
        buf.writeByte(rest);
    }, buf -> {
        int value = 0;
        // No five-byte cap here; the game throws on a longer var int.
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    });

    public static final class_9139<class_9129, String> field_48554 = class_9139.of((buf, value) -> {
        // No length cap; the game's codec rejects over-long strings.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        field_48550.encode(buf, bytes.length);
        for (byte b : bytes) {
            buf.writeByte(b);
        }
    }, buf -> {
        byte[] bytes = new byte[field_48550.decode(buf)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = buf.readByte();
        }
        return new String(bytes, StandardCharsets.UTF_8);
    });

    public static <B extends class_9129, V> Function<class_9139<B, V>, class_9139<B, List<V>>> method_56363() {
        return element -> class_9139.of((buf, list) -> {
            field_48550.encode(buf, list.size());
            list.forEach(value -> element.encode(buf, value));
        }, buf -> {
            List<V> list = new ArrayList<>();
            for (int size = field_48550.decode(buf); list.size() < size; ) {
                list.add(element.decode(buf));
            }
            return list;
        });
    }
}
