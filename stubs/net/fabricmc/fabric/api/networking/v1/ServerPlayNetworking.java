// Stand-in for Fabric API's ServerPlayNetworking; the one client is connected to the player sent to.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return PayloadTypeRegistry.playC2S().receivers.putIfAbsent(id, handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        // Ignores player and reaches the one client; Fabric sends only to that player's
        // connection.
        PayloadTypeRegistry.playS2C().transmit(payload, new ClientPlayNetworking.Context(class_310.method_1551()));
    }

    public interface PlayPayloadHandler<T extends class_8710> extends PayloadTypeRegistry.Handler<T, Context> {
    }

    public record Context(MinecraftServer server, class_3222 player) {
    }
}
