/*
 * Sends SortExecuteRequestPayload directly with a direction id and an ItemAmount list, skipping
 * the screens, then checks the inventories. It covers fill order and stack limits, untouched
 * armour and offhand slots, the spherical radius, and which requested ids and amounts are skipped.
 */
package com.example.invsort;

import static com.example.invsort.Game.count;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.invsort.network.SortExecuteRequestPayload;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2595;
import net.minecraft.class_3866;

import org.junit.jupiter.api.Test;

class TransferRulesTest {
    private final Game game = new Game();
    private final class_1661 inventory = game.player.method_31548();

    private void execute(SortDirection direction, ItemAmount... amounts) {
        ClientPlayNetworking.send(new SortExecuteRequestPayload(direction.getId(), List.of(amounts)));
    }

    @Test
    void fillsStacksBeforeEmptySlotsUpToTheMaxStackSizeAndStopsAtTheAmount() {
        class_2595 chest = game.chest(1, 0, 0, class_1799.EMPTY, new class_1799(class_1802.STONE, 60), new class_1799(class_1802.ENDER_PEARL, 10));
        game.server.world.add(new class_3866(game.player.method_24515().method_10069(-1, 0, 0),
            new class_1799(class_1802.STONE, 64), class_1799.EMPTY, new class_1799(class_1802.STONE, 1)));
        game.give(0, class_1802.STONE, 10);
        game.give(1, class_1802.ENDER_PEARL, 12);
        game.give(5, class_1802.STONE, 10);
        // Stone 15: the chest's 60 stack takes 4 to reach 64, and the furnace's full slot 0 takes
        // none while its other slots refuse items, so chest slot 0 gets 11. The player gives all
        // 10 from slot 0, then 5 from slot 5. Pearls 12: 6 fill the chest's stack to 16 and 6
        // start slot 3.
        execute(SortDirection.PUT_INTO_CONTAINERS, new ItemAmount("minecraft:stone", 15), new ItemAmount("minecraft:ender_pearl", 12));

        assertEquals("[11 Stone, 64 Stone, 16 Ender Pearl, 6 Ender Pearl]", Arrays.toString(Arrays.copyOf(chest.stacks(), 4)));
        assertEquals(5, inventory.method_5438(5).method_7947());
        assertEquals(List.of("Stored 3 stacks (27 items) (overlay)"), game.messages());
    }

    @Test
    void armourAndOffhandAreNeverTouched() {
        class_2595 chest = game.chest(1, 0, 0, new class_1799(class_1802.STONE, 64));
        for (int slot = 0; slot < 36; slot++) {
            game.give(slot, class_1802.DIRT, 64);
        }
        game.give(0, class_1802.STONE, 60);
        game.give(36, class_1802.STONE, 5);
        game.give(40, class_1802.STONE, 5);
        // Take can only top slot 0 up from 60 to 64, leaving 60 in the chest. Put then moves those
        // 64 and leaves the 5 stone in slots 36 and 40, so the chest ends at 60 + 64 = 124.
        execute(SortDirection.TAKE_FROM_CONTAINERS, new ItemAmount("minecraft:stone", 64));
        execute(SortDirection.PUT_INTO_CONTAINERS, new ItemAmount("minecraft:stone", 100));

        assertEquals("[5 Stone, 0 Air, 0 Air, 0 Air, 5 Stone]", Arrays.toString(Arrays.copyOfRange(inventory.stacks(), 36, 41)));
        assertEquals(124, count(chest, class_1802.STONE));
    }

    @Test
    void theRadiusIsASphere() {
        game.chest(7, 0, 0, new class_1799(class_1802.DIRT, 1));
        game.chest(5, 5, 0, new class_1799(class_1802.STONE, 1));
        game.give(0, class_1802.DIRT, 3);
        game.give(1, class_1802.STONE, 9);
        // With the radius at 7, the dirt chest exactly 7 away is found. The stone chest at (5, 5,
        // 0) lies inside a 7-block cube but is about 7.07 away, so it is not.
        game.press("Put");
        assertEquals(List.of("3 / 3"), game.sliders().stream().map(s -> s.getMessage().getString()).toList());
    }

    @Test
    void unknownIdsAndZeroAmountsAreIgnored() {
        class_2595 chest = game.chest(1, 0, 0, new class_1799(class_1802.STONE, 1), new class_1799(class_1802.DIRT, 1));
        game.give(0, class_1802.STONE, 10);
        game.give(1, class_1802.DIRT, 10);
        // The unknown id, the malformed id and the zero amount are skipped. dirt without a
        // namespace reads as minecraft:dirt, and 2 move.
        execute(SortDirection.PUT_INTO_CONTAINERS, new ItemAmount("minecraft:nope", 5), new ItemAmount("Not An Id", 5),
            new ItemAmount("minecraft:stone", 0), new ItemAmount("dirt", 2));
        execute(SortDirection.PUT_INTO_CONTAINERS, new ItemAmount("minecraft:nope", 5));

        assertEquals(1, count(chest, class_1802.STONE));
        assertEquals(3, count(chest, class_1802.DIRT));
        assertEquals(List.of("Stored 1 stacks (2 items) (overlay)", "Nothing to move (overlay)"), game.messages());
    }
}
