/*
 * Carries a sort-preview answer, made of a direction and a list of item groups, and follows the
 * same layout as the execute request. GROUP_CODEC handles one ItemGroup through its itemId and
 * count, and CODEC pairs the direction with a list built from GROUP_CODEC.
 */
package com.example.invsort.network;

import com.example.invsort.ItemGroup;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server -> client: "here is what the sort would look like".
 *
 * <p>Carries the original direction and a list of
 * {@code (itemId, count)} group records.
 */
public record SortPreviewResponsePayload(int direction, List<ItemGroup> groups) implements class_8710 {
    public static final class_8710.class_9154<SortPreviewResponsePayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("invsort", "sort_preview_response")
    );

    private static final class_9139<class_9129, ItemGroup> GROUP_CODEC = class_9139.method_56435(
            class_9135.field_48554, ItemGroup::itemId,
            class_9135.field_48550, ItemGroup::count,
            ItemGroup::new
    );

    /**
     * The pairs follow the record's (direction, groups) constructor order, so decoding rebuilds
     * the same record; reordering the record's components means reordering these pairs too.
     */
    public static final class_9139<class_9129, SortPreviewResponsePayload> CODEC = class_9139.method_56435(
            class_9135.field_48550, SortPreviewResponsePayload::direction,
            GROUP_CODEC.method_56433(class_9135.method_56363()), SortPreviewResponsePayload::groups,
            SortPreviewResponsePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
