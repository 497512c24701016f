// Stand-in for net.minecraft.server.MinecraftServer: one world, its players and its command line.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class MinecraftServer {
    public final class_1937 world = new class_1937();
    private final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();

    public MinecraftServer() {
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners) {
            // Passes null registry access, unlike the game, which supplies one.
            callback.register(commands, null, class_2170.class_5364.INTEGRATED);
        }
    }

    public void execute(Runnable task) {
        task.run();
    }

    public class_3222 addPlayer(class_2338 pos, int permissionLevel) {
        return new class_3222(this, pos, permissionLevel);
    }

    public void type(class_3222 player, String line) {
        try {
            commands.execute(line.startsWith("/") ? line.substring(1) : line, new class_2168(player, player.permissionLevel));
        } catch (CommandSyntaxException e) {
            // Sends the bare message; the game also shows where parsing failed.
            player.method_7353(class_2561.literal(e.getMessage()), false);
        }
    }
}
