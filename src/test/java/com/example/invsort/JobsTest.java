/*
 * Drives the mod through Game as a player would. It covers the Put and Take buttons on the
 * inventory screen, the screen they open with one amount slider per item type, Confirm and Cancel,
 * the overlay messages when nothing can be shown, and the /invsort radius command. Every test
 * starts with a fresh Game and a chest at offset (1, 0, 1) holding one stone and one dirt.
 */
package com.example.invsort;

import static com.example.invsort.Game.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.invsort.mixin.HandledScreenAccessor;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_339;
import net.minecraft.class_3417;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_490;

import org.junit.jupiter.api.Test;

class JobsTest {
    private final Game game = new Game();
    private final class_2595 chest = game.chest(1, 0, 1, new class_1799(class_1802.STONE, 1), new class_1799(class_1802.DIRT, 1));

    @Test
    void onlyTheInventoryScreenGetsPutAndTakeToItsRight() {
        HandledScreenAccessor inventory = (HandledScreenAccessor) game.client.field_1755;
        List<class_339> buttons = Screens.getButtons(game.client.field_1755);
        assertEquals(List.of("Put", "Take"), buttons.stream().map(w -> w.getMessage().getString()).toList());
        // Put starts 6 pixels to the right of the inventory background.
        assertEquals(inventory.invsort$getX() + inventory.invsort$getBackgroundWidth() + 6, buttons.get(0).x);
        game.client.method_1507(new class_465<>(new class_1703(), class_2561.method_43473()) { });
        assertTrue(Screens.getButtons(game.client.field_1755).isEmpty());
    }

    @Test
    void putListsTheTypesNearbyInventoriesHoldLargestFirst() {
        game.give(0, class_1802.DIRT, 10);
        game.give(1, class_1802.STONE, 30);
        game.give(7, class_1802.STONE, 20);
        game.give(8, class_1802.DIAMOND, 3);
        game.press("Put");
        // Stone 30 and 20 from two slots merge into one 50 row, listed before dirt 10. Diamonds
        // are held, but no nearby inventory holds any, so they get no row. Sliders start at the
        // full amount.
        assertEquals(List.of("[background]", "50 / 50", "10 / 10", "Confirm", "Cancel", "Put into nearby inventories",
            "Found 2 item types", "[Stone]", "Stone", "[Dirt]", "Dirt"), game.drawn());

        game.client.height = 120;
        // Reopening lays the screen out again at the new 120-pixel height, where only one slider
        // row fits.
        game.press("Cancel");
        game.press("Put");
        assertEquals(1, game.sliders().size());
        assertTrue(game.drawn().contains("Showing 1 of 2 item types"));
    }

    @Test
    void takeListsTheTypesThePlayerHolds() {
        // The chest also holds cobblestone and dirt, but the player holds only stone, so Take
        // lists stone alone.
        chest.method_5447(2, new class_1799(class_1802.COBBLESTONE, 5));
        game.give(0, class_1802.STONE, 1);
        game.press("Take");
        assertTrue(game.drawn().containsAll(List.of("Take from nearby inventories", "Found 1 item types", "Stone", "1 / 1")));
    }

    @Test
    void confirmMovesTheChosenAmountsAndNothingWhenAllAreZero() {
        game.give(0, class_1802.STONE, 50);
        game.give(1, class_1802.DIRT, 10);
        // Pass one leaves both sliders at 0 and moves nothing, with no message or sound. Pass two
        // sets stone to half of 50, so 25 go: the chest ends with 1 + 25 = 26 and the player with
        // 25.
        for (double first : new double[] {0.0, 0.5}) {
            game.press("Put");
            game.click(game.sliders().get(0), first);
            game.click(game.sliders().get(1), 0.0);
            game.press("Confirm");
        }
        assertEquals(26, count(chest, class_1802.STONE));
        assertEquals(1, count(chest, class_1802.DIRT));
        assertEquals(25, count(game.player.method_31548(), class_1802.STONE));
        assertEquals(List.of("Stored 1 stacks (25 items) (overlay)"), game.messages());
        assertEquals(List.of(class_3417.field_34376), game.player.sounds);
        assertInstanceOf(class_490.class, game.client.field_1755);
    }

    @Test
    void cancelGoesBackToTheInventoryWithNothingMoved() {
        game.give(0, class_1802.STONE, 50);
        class_437 inventory = game.client.field_1755;
        game.press("Put");
        game.press("Cancel");
        assertSame(inventory, game.client.field_1755);
        assertEquals(2, Screens.getButtons(inventory).size());
        assertEquals(1, count(chest, class_1802.STONE));
    }

    @Test
    void nothingToShowGivesFeedbackAndNoScreen() {
        game.give(0, class_1802.DIAMOND, 5);
        game.press("Take");
        // A second Game has its own server with no chest placed, so its Put finds no inventory.
        Game far = new Game();
        far.give(0, class_1802.STONE, 5);
        far.press("Put");

        assertEquals(List.of("Nothing to move (overlay)"), game.messages());
        assertEquals(List.of("No inventories within the radius (overlay)"), far.messages());
        assertEquals(List.of(class_3417.field_15008), far.player.sounds);
        assertInstanceOf(class_490.class, far.client.field_1755);
    }

    @Test
    void radiusIsShownAndSetAndKeptInTheConfigFile() throws Exception {
        // Once the radius is 3, this diamond chest 5 blocks away is out of reach, and the near
        // chest has no diamond, so Put finds nothing to move.
        game.chest(5, 0, 0, new class_1799(class_1802.DIAMOND, 1));
        game.give(0, class_1802.DIAMOND, 3);
        try {
            game.server.type(game.player, "/invsort radius");
            game.server.type(game.player, "/invsort radius 3");
            game.press("Put");
            assertTrue(Files.readString(Path.of("config", "invsort.json")).contains("\"radius\": 3"));
        } finally {
            // Puts 7 back even on failure, because the mod is booted once for all tests and others
            // expect 7.
            game.server.type(game.player, "/invsort radius 7");
        }
        assertEquals(List.of("InvSort radius: 7", "InvSort radius set to 3", "Nothing to move (overlay)", "InvSort radius set to 7"),
            game.messages());
    }

    @Test
    void radiusRefusesOtherPlayersAndValuesOutOfRange() {
        // Permission level 0 is below the 2 that Game() uses, so this player does not get the
        // command at all.
        Game player = new Game(0);
        player.server.type(player.player, "/invsort radius 3");
        // 40 and 0 fall outside 1 to 32, and abc is not a number. The empty value leaves the bare
        // query, which answers with the radius.
        for (String value : List.of("40", "0", "abc", "")) {
            game.server.type(game.player, "/invsort radius " + value);
        }
        assertEquals(List.of("Unknown or incomplete command"), player.messages());
        assertEquals(List.of("Integer must not be more than 32, found 40", "Integer must not be less than 1, found 0",
            "Expected integer", "InvSort radius: 7"), game.messages());
    }
}
