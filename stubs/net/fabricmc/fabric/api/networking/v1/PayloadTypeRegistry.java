// Stand-in for Fabric API's PayloadTypeRegistry, with the receivers of its direction; transmit() is the wire.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> C2S = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_9129> S2C = new PayloadTypeRegistry<>();

    private final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();
    public final Map<class_8710.class_9154<?>, Handler<?, ?>> receivers = new HashMap<>();

    public static PayloadTypeRegistry<class_9129> playC2S() {
        return C2S;
    }

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return S2C;
    }

    /**
     * Returns nothing and overwrites an earlier codec for the id; Fabric returns the payload type
     * and throws on a duplicate.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        codecs.put(id, codec);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void transmit(class_8710 payload, Object context) {
        class_9139 codec = codecs.get(payload.method_56479());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        Object decoded = codec.decode(buf);
        Handler handler = receivers.get(payload.method_56479());
        if (handler != null) {
            handler.receive(decoded, context);
        }
    }

    public interface Handler<T, C> {
        void receive(T payload, C context);
    }
}
