// Stand-in for net.minecraft.server.network.ServerPlayerEntity; keeps the messages and sounds it gets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3222 {
    public final MinecraftServer server;
    public final List<Message> messages = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    public class_1703 field_7512 = new class_1723();
    private final class_1661 inventory = new class_1661();
    private final class_2338 pos;
    /**
     * Fixed when the player is created; the game asks the server, which checks its operator list.
     */
    public final int permissionLevel;

    public class_3222(MinecraftServer server, class_2338 pos, int permissionLevel) {
        this.server = server;
        this.pos = pos;
        this.permissionLevel = permissionLevel;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1937 method_37908() {
        return server.world;
    }

    public class_2338 method_24515() {
        return pos;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(new Message(message.getString(), overlay));
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public record Message(String text, boolean overlay) {
    }
}
