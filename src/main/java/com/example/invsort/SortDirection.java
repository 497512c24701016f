package com.example.invsort;

/**
 * Direction of an InvSort transfer seen from the player.
 */
public enum SortDirection {
    /** Moves matching items from the player's inventory into nearby inventories. */
    PUT_INTO_CONTAINERS(0),

    /** Moves matching items from nearby inventories into the player's inventory. */
    TAKE_FROM_CONTAINERS(1);

    /**
     * This id is what travels in the payloads, so client and server must map ids to the same
     * constants.
     */
    private final int id;

    SortDirection(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Any unknown id maps to PUT_INTO_CONTAINERS instead of throwing.
     */
    public static SortDirection fromId(int id) {
        for (SortDirection d : values()) {
            if (d.id == id) {
                return d;
            }
        }
        return PUT_INTO_CONTAINERS;
    }
}
