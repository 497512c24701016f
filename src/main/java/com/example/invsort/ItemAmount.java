package com.example.invsort;

/** An item type chosen by the player together with the amount to move. */
public record ItemAmount(String itemId, int amount) {
}
