/*
 * Each instance makes its own server, adds one player at block (0, 64, 0) with the given
 * permission level, sets it as the client's player and opens a class_490 screen. Helpers place
 * chests relative to the player, fill inventory slots, press or click widgets on the client's
 * current screen, and read back drawn text, chat messages and item counts.
 */
package com.example.invsort;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_490;
import net.minecraft.server.MinecraftServer;

/** Boots the mod once through the stand-in loader, then gives each test a world with one connected player. */
final class Game {
    static {
        try {
            // Removed before the mod starts, so a file saved by an earlier run is gone when it
            // boots.
            Files.deleteIfExists(Path.of("config", "invsort.json"));
            FabricLoader.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    final MinecraftServer server = new MinecraftServer();
    final class_310 client = class_310.method_1551();
    final class_3222 player;

    Game(int permissionLevel) {
        player = server.addPlayer(new class_2338(0, 64, 0), permissionLevel);
        client.player = player;
        // Tests lower this to check how many slider rows the Put screen fits.
        client.height = 240;
        client.method_1507(new class_490());
    }

    Game() {
        this(2);
    }

    class_2595 chest(int dx, int dy, int dz, class_1799... stacks) {
        return server.world.add(new class_2595(player.method_24515().method_10069(dx, dy, dz), stacks));
    }

    void give(int slot, class_1792 item, int count) {
        player.method_31548().method_5447(slot, new class_1799(item, count));
    }

    void press(String label) {
        client.field_1755.press(label);
    }

    List<class_339> sliders() {
        // Keeps only AmountSliderWidget instances and drops plain buttons such as Confirm.
        return Screens.getButtons(client.field_1755).stream().filter(w -> w instanceof AmountSliderWidget).toList();
    }

    void click(class_339 slider, double fraction) {
        // Clicks one pixel below the top edge at a fraction of the width: 0.0 is the left edge and
        // 0.5 the middle.
        client.field_1755.click(slider.x + fraction * slider.width, slider.y + 1);
    }

    List<String> drawn() {
        return client.field_1755.draw().drawn.stream().map(class_332.Drawn::text).toList();
    }

    List<String> messages() {
        return player.messages.stream().map(m -> m.text() + (m.overlay() ? " (overlay)" : "")).toList();
    }

    static int count(class_1263 inventory, class_1792 item) {
        int total = 0;
        for (class_1799 stack : inventory.stacks()) {
            total += stack.method_7909() == item ? stack.method_7947() : 0;
        }
        return total;
    }
}
