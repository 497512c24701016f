/*
 * Sets up two chests near a player with permission level 2, fills three of the player's slots,
 * then drives the mod's command and inventory buttons in turn. Each command line goes through the
 * server's dispatcher, and the chat lines and sounds the player collected are printed. For each
 * button, the inventory screen is reopened, the button pressed, the drawn output dumped, the first
 * amount slider clicked at its middle and Confirm pressed, and then both chests and the player's
 * inventory are printed.
 */
import com.example.invsort.AmountSliderWidget;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_490;
import net.minecraft.server.MinecraftServer;

/** Plays the game's part through the stand-in host: two chests, an operator, /invsort radius, then Put and Take. */
public final class InvSortExample {
    public static void main(String[] args) throws Exception {
        FabricLoader.start();
        MinecraftServer server = new MinecraftServer();
        class_3222 player = server.addPlayer(new class_2338(0, 64, 0), 2);
        class_310 client = class_310.method_1551();
        // ClientPlayNetworking.send reads the player from this shared client instance, so it must
        // be set before any button sends a payload.
        client.player = player;
        class_2595 chestA = server.world.add(new class_2595(new class_2338(2, 64, 1),
            new class_1799(class_1802.STONE, 20), new class_1799(class_1802.DIRT, 5)));
        class_2595 chestB = server.world.add(new class_2595(new class_2338(0, 65, -3),
            new class_1799(class_1802.COBBLESTONE, 40), new class_1799(class_1802.DIAMOND, 2)));
        class_1263 inventory = player.method_31548();
        inventory.method_5447(0, new class_1799(class_1802.STONE, 48));
        inventory.method_5447(1, new class_1799(class_1802.DIRT, 30));
        inventory.method_5447(2, new class_1799(class_1802.DIAMOND, 5));

        for (String line : List.of("/invsort radius", "/invsort radius 5")) {
            System.out.println("> " + line);
            server.type(player, line);
            printMessages(player);
        }
        for (String button : List.of("Put", "Take")) {
            client.method_1507(new class_490());
            System.out.println("> open the inventory, press " + button);
            client.field_1755.press(button);
            client.field_1755.draw().drawn.forEach(System.out::println);
            class_339 slider = Screens.getButtons(client.field_1755).stream()
                .filter(w -> w instanceof AmountSliderWidget).findFirst().orElseThrow();
            // Aims at the slider's horizontal middle; class_357.click maps that to (mouseX - x) /
            // width = 0.5, then applies the value and updates the message printed next.
            client.field_1755.click(slider.x + slider.width / 2.0, slider.y + 1);
            System.out.println("> set the first slider to " + slider.getMessage().getString() + ", press Confirm");
            client.field_1755.press("Confirm");
            printMessages(player);
            for (class_1263 shown : List.of(chestA, chestB, inventory)) {
                // Empty slots are dropped, so each line lists only occupied stacks, in the
                // count-and-name form of class_1799.toString.
                System.out.println(Arrays.stream(shown.stacks()).filter(s -> !s.method_7960()).toList());
            }
        }
    }

    /**
     * Both lists are cleared after printing, so each step shows only the messages and sounds it
     * produced.
     */
    private static void printMessages(class_3222 player) {
        player.messages.forEach(m -> System.out.println("  " + (m.overlay() ? "[overlay] " : "[chat] ") + m.text()));
        player.sounds.forEach(s -> System.out.println("  [sound] " + s.id()));
        player.messages.clear();
        player.sounds.clear();
    }
}
