/*
 * Carries a sort-preview request holding only an int direction, with a static ID and a one-field
 * CODEC.
 */
package com.example.invsort.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Client -> server: "what would my preview look like for this sort?"
 *
 * <p>Payload carries only the direction.
 */
public record SortPreviewRequestPayload(int direction) implements class_8710 {
    public static final class_8710.class_9154<SortPreviewRequestPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("invsort", "sort_preview_request")
    );

    /**
     * The single-field builder fits because the record has one component, and the getter and
     * constructor reference map between the int and the record.
     */
    public static final class_9139<class_9129, SortPreviewRequestPayload> CODEC = class_9139.method_56434(
            class_9135.field_48550, SortPreviewRequestPayload::direction,
            SortPreviewRequestPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
