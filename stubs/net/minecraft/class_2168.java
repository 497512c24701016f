// Stand-in for net.minecraft.server.command.ServerCommandSource of a player.
package net.minecraft;

import java.util.function.Supplier;

public record class_2168(class_3222 player, int permissionLevel) {
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // broadcastToOps is ignored; the game also tells operators.
        player.method_7353(feedback.get(), false);
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }
}
