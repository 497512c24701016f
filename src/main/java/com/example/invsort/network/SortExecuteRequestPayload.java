/*
 * Carries a sort-execute request, made of an int direction plus a list of item amounts, and
 * defines the static ID and CODEC it travels under. AMOUNT_CODEC handles one ItemAmount through
 * its itemId and amount, and CODEC pairs the direction with a list built from AMOUNT_CODEC.
 */
package com.example.invsort.network;

import com.example.invsort.ItemAmount;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Client -> server: "execute my sort".
 *
 * <p>Carries the sort direction and a list of {@code (itemId, amount)}
 * entries.
 */
public record SortExecuteRequestPayload(int direction, List<ItemAmount> amounts) implements class_8710 {
    public static final class_8710.class_9154<SortExecuteRequestPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("invsort", "sort_execute_request")
    );

    /**
     * Each field codec sits next to its getter, in the same order as the ItemAmount constructor
     * parameters that receive the decoded values.
     */
    private static final class_9139<class_9129, ItemAmount> AMOUNT_CODEC = class_9139.method_56435(
            class_9135.field_48554, ItemAmount::itemId,
            class_9135.field_48550, ItemAmount::amount,
            ItemAmount::new
    );

    public static final class_9139<class_9129, SortExecuteRequestPayload> CODEC = class_9139.method_56435(
            class_9135.field_48550, SortExecuteRequestPayload::direction,
            AMOUNT_CODEC.method_56433(class_9135.method_56363()), SortExecuteRequestPayload::amounts,
            SortExecuteRequestPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
