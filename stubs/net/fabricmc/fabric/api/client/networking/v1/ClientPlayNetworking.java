// Stand-in for Fabric API's ClientPlayNetworking; sends to the server player the client is connected to.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return PayloadTypeRegistry.playS2C().receivers.putIfAbsent(id, handler) == null;
    }

    public static void send(class_8710 payload) {
        class_3222 player = class_310.method_1551().player;
        // Runs the server receiver at once on this thread, where Fabric sends a packet instead.
        PayloadTypeRegistry.playC2S().transmit(payload, new ServerPlayNetworking.Context(player.server, player));
    }

    public interface PlayPayloadHandler<T extends class_8710> extends PayloadTypeRegistry.Handler<T, Context> {
    }

    public record Context(class_310 client) {
    }
}
