package com.example.invsort;

/** An aggregated stack of the same item type with its total count. */
public record ItemGroup(String itemId, int count) {
}
