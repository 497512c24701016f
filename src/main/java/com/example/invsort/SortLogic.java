/*
 * Finds inventories within a sphere around the player and moves items between them and the
 * player's first 36 slots. preview sums, per item type, the items in the sources whose type
 * already appears somewhere in the targets, and returns those sums largest first. handleNearby
 * later scans again, turns the client's amounts back into items and calls transfer, which moves up
 * to each requested amount stack by stack. The direction only decides which side is the source and
 * which is the target. Both entry points report results through sendFeedback, and preview returns
 * null exactly when it has already done so.
 */
package com.example.invsort;

import com.example.invsort.config.InvSortConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2611;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

/**
 * Server-side logic that aggregates the stacks that would be moved and executes
 * the transfers between the player's inventory and nearby inventories.
 * <p>
 * Only the player's main inventory slots take part; armor and offhand are
 * untouched in both directions.
 */
public final class SortLogic {
    private SortLogic() {
    }

    /**
     * Item types eligible for this transfer together with their counts.
     * <p>
     * A type is only eligible if it already exists in the destination.
     */
    public static List<ItemGroup> preview(class_3222 player, SortDirection direction) {
        // The radius is read on every call, so a change made through the command applies to the
        // next request.
        int radius = InvSortConfig.get().radius;
        List<class_1263> containers = findNearbyInventories(player, radius);
        if (containers.isEmpty()) {
            sendFeedback(player, class_2561.method_43471("invsort.message.no_containers"), false);
            return null;
        }

        // Wrapping the player's inventory in a list lets both sides be walked by the same loops.
        List<class_1263> playerAsList = List.of(player.method_31548());
        List<class_1263> sources = direction == SortDirection.TAKE_FROM_CONTAINERS ? containers : playerAsList;
        List<class_1263> targets = direction == SortDirection.TAKE_FROM_CONTAINERS ? playerAsList : containers;

        // Eligibility depends on item type alone; if one container nearby holds a single item of
        // some type, every item of that type in the player's main slots counts when putting.
        Set<class_1792> eligible = collectItemTypes(targets);
        // LinkedHashMap keeps first-seen order, which decides the order of equal counts after the
        // sort below.
        Map<class_1792, Integer> counts = new LinkedHashMap<>();
        for (class_1263 inv : sources) {
            int limit = slotLimit(inv);
            for (int slot = 0; slot < limit; slot++) {
                class_1799 s = inv.method_5438(slot);
                if (!s.method_7960() && eligible.contains(s.method_7909())) {
                    // Counts merge across slots and inventories, so 64 and 20 of the same item in
                    // two chests become one group of 84.
                    counts.merge(s.method_7909(), s.method_7947(), Integer::sum);
                }
            }
        }

        if (counts.isEmpty()) {
            sendFeedback(player, class_2561.method_43471("invsort.message.nothing_to_move"), false);
            return null;
        }

        List<ItemGroup> groups = new ArrayList<>();
        for (Map.Entry<class_1792, Integer> e : counts.entrySet()) {
            // The registry id string is the name the client and the later execute request use for
            // the item.
            groups.add(new ItemGroup(class_7923.field_41178.method_10221(e.getKey()).toString(), e.getValue()));
        }
        // Groups are sorted by count, largest first; List.sort is stable, so equal counts keep
        // their scan order.
        groups.sort((a, b) -> Integer.compare(b.count(), a.count()));
        return groups;
    }

    /** Commits the transfers requested in {@code amounts}. */
    public static void handleNearby(class_3222 player, SortDirection direction, List<ItemAmount> amounts) {
        // The server keeps no preview, so the client's amounts are resolved here and every later
        // check runs again.
        Map<class_1792, Integer> requested = resolveRequested(amounts);
        if (requested.isEmpty()) {
            sendFeedback(player, class_2561.method_43471("invsort.message.nothing_to_move"), false);
            return;
        }

        int radius = InvSortConfig.get().radius;
        List<class_1263> containers = findNearbyInventories(player, radius);
        if (containers.isEmpty()) {
            sendFeedback(player, class_2561.method_43471("invsort.message.no_containers"), false);
            return;
        }

        List<class_1263> playerAsList = List.of(player.method_31548());
        // Only the order of arguments changes with direction; the same transfer routine handles
        // both directions.
        TransferResult result = direction == SortDirection.TAKE_FROM_CONTAINERS
            ? transfer(containers, playerAsList, requested)
            : transfer(playerAsList, containers, requested);

        player.field_7512.method_7623();

        // stacksMoved counts source stacks that gave up at least one item, not the target slots
        // they filled.
        if (result.stacksMoved() > 0) {
            class_2561 message = direction == SortDirection.TAKE_FROM_CONTAINERS
                ? class_2561.method_43469("invsort.message.taken", result.stacksMoved(), result.itemsMoved())
                : class_2561.method_43469("invsort.message.stored", result.stacksMoved(), result.itemsMoved());
            sendFeedback(player, message, true);
        } else {
            sendFeedback(player, class_2561.method_43471("invsort.message.nothing_to_move"), false);
        }
    }

    /**
     * Skips amounts of zero or less, ids that fail to parse and ids that resolve to
     * class_1802.field_8162, and adds up duplicates, so entries of 10 and 5 for one id become 15.
     */
    private static Map<class_1792, Integer> resolveRequested(List<ItemAmount> amounts) {
        Map<class_1792, Integer> result = new HashMap<>();
        for (ItemAmount entry : amounts) {
            if (entry.amount() <= 0) {
                continue;
            }
            class_2960 id = class_2960.method_12829(entry.itemId());
            if (id == null) {
                continue;
            }
            class_1792 item = class_7923.field_41178.method_10223(id);
            if (item == class_1802.field_8162) {
                continue;
            }
            result.merge(item, entry.amount(), Integer::sum);
        }
        return result;
    }

    /**
     * method_7353 is always called with true; the success flag only chooses between the two sounds
     * and their volume and pitch.
     */
    static void sendFeedback(class_3222 player, class_2561 message, boolean success) {
        player.method_7353(message, true);
        if (success) {
            player.method_17356(class_3417.field_34376, class_3419.field_15248, 0.6f, 1.2f);
        } else {
            player.method_17356(class_3417.field_15008, class_3419.field_15248, 0.5f, 1.0f);
        }
    }

    private static List<class_1263> findNearbyInventories(class_3222 player, int radius) {
        class_1937 world = player.method_37908();
        class_2338 center = player.method_24515();
        List<class_1263> targets = new ArrayList<>();

        // The walk covers a cube with sides of 2*radius+1 blocks, centred on the player's block
        // position.
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-radius, -radius, -radius), center.method_10069(radius, radius, radius))) {
            // Only positions whose squared distance is at most radius squared are kept, so the
            // corners of the cube are skipped; with radius 2, 125 positions are checked.
            if (pos.method_10262(center) <= (double) radius * radius) {
                class_2586 be = world.method_8321(pos);
                // Block entities of type class_2611 are left out even when they are inventories.
                if (be != null && !(be instanceof class_2611) && be instanceof class_1263 inv) {
                    targets.add(inv);
                }
            }
        }
        return targets;
    }

    /**
     * Empty slots add nothing, so an inventory whose slots are all empty contributes no item
     * types.
     */
    private static Set<class_1792> collectItemTypes(List<class_1263> inventories) {
        Set<class_1792> result = new HashSet<>();
        for (class_1263 inv : inventories) {
            int limit = slotLimit(inv);
            for (int slot = 0; slot < limit; slot++) {
                class_1799 s = inv.method_5438(slot);
                if (!s.method_7960()) {
                    result.add(s.method_7909());
                }
            }
        }
        return result;
    }

    /** Fills existing same-item stacks before empty ones. */
    private static TransferResult transfer(List<class_1263> sources, List<class_1263> targets, Map<class_1792, Integer> requested) {
        // Eligibility is recomputed from the current targets, so an item type that has since
        // vanished from every target is dropped from the request.
        Set<class_1792> eligible = collectItemTypes(targets);
        Map<class_1792, Integer> remaining = new HashMap<>();
        for (Map.Entry<class_1792, Integer> e : requested.entrySet()) {
            if (eligible.contains(e.getKey())) {
                remaining.put(e.getKey(), e.getValue());
            }
        }

        // Returning zeros makes handleNearby report nothing_to_move.
        if (remaining.isEmpty()) {
            return new TransferResult(0, 0);
        }

        int stacksMoved = 0;
        int itemsMoved = 0;

        for (class_1263 source : sources) {
            int sourceLimit = slotLimit(source);
            for (int slot = 0; slot < sourceLimit; slot++) {
                class_1799 stack = source.method_5438(slot);
                if (stack.method_7960()) {
                    continue;
                }
                // Remembered up front: an emptied stack no longer reports its item.
                class_1792 item = stack.method_7909();
                // remaining is shared by every source stack of the same item, so a budget of 100
                // can take 64 from one stack and 36 from the next, and any later stacks of that
                // item are skipped.
                Integer budget = remaining.get(item);
                if (budget == null || budget <= 0) {
                    continue;
                }

                int before = stack.method_7947();
                boolean movedAny = false;
                int left = budget;

                // Pass 1: merge into stacks that already contain the item.
                for (class_1263 target : targets) {
                    if (stack.method_7960() || left <= 0) {
                        break;
                    }
                    int targetLimit = slotLimit(target);
                    for (int tslot = 0; tslot < targetLimit; tslot++) {
                        if (stack.method_7960() || left <= 0) {
                            break;
                        }
                        class_1799 t = target.method_5438(tslot);
                        // Merging only happens into a non-empty target that method_31577 matches
                        // with the source stack and that accepts the stack in that slot through
                        // method_5437.
                        if (t.method_7960() || !class_1799.method_31577(t, stack) || !target.method_5437(tslot, stack)) {
                            continue;
                        }
                        // For example, a target holding 50 with a limit of 64 has 14 free.
                        int space = t.method_7914() - t.method_7947();
                        if (space <= 0) {
                            continue;
                        }
                        // The move is bounded by target space, the source count and the budget;
                        // with space 14, a stack of 30 and 20 left, 14 items move.
                        int move = Math.min(Math.min(space, stack.method_7947()), left);
                        if (move > 0) {
                            t.method_7933(move);
                            stack.method_7934(move);
                            target.method_5431();
                            movedAny = true;
                            left -= move;
                        }
                    }
                }

                // Pass 2: put remainders into empty slots.
                for (class_1263 target : targets) {
                    if (stack.method_7960() || left <= 0) {
                        break;
                    }
                    int targetLimit = slotLimit(target);
                    for (int tslot = 0; tslot < targetLimit; tslot++) {
                        if (stack.method_7960() || left <= 0) {
                            break;
                        }
                        if (!target.method_5438(tslot).method_7960() || !target.method_5437(tslot, stack)) {
                            continue;
                        }
                        // The empty-slot pass limits the move only by the source count and the
                        // budget.
                        int move = Math.min(stack.method_7947(), left);
                        if (move <= 0) {
                            continue;
                        }
                        class_1799 placed = stack.method_7972();
                        placed.method_7939(move);
                        target.method_5447(tslot, placed);
                        stack.method_7934(move);
                        target.method_5431();
                        movedAny = true;
                        left -= move;
                    }
                }

                // The budget is written back even when nothing moved, so the next source stack of
                // this item sees what is left.
                remaining.put(item, left);
                // The source stack, possibly emptied, is set back into its slot after both passes.
                source.method_5447(slot, stack);

                if (movedAny) {
                    stacksMoved++;
                    // Subtracting the final count from the count before covers the items moved by
                    // both passes.
                    itemsMoved += before - stack.method_7947();
                }
            }
            // Each source inventory is marked changed once, after all its slots have been scanned.
            source.method_5431();
        }

        return new TransferResult(stacksMoved, itemsMoved);
    }

    private static final int PLAYER_MAIN_SLOTS = 36; // 9 hotbar + 27 inventory

    /**
     * Number of storage slots to iterate: the player inventory stops at main+hotbar
     * (armor/offhand are skipped); other inventories use their full size.
     */
    private static int slotLimit(class_1263 inventory) {
        // For a class_1661, slots from index 36 upward are never read or written, whatever its
        // size.
        if (inventory instanceof class_1661) {
            return Math.min(PLAYER_MAIN_SLOTS, inventory.method_5439());
        }
        return inventory.method_5439();
    }

    private record TransferResult(int stacksMoved, int itemsMoved) {
    }
}
