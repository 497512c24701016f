package com.example.invsort;

import java.util.function.IntConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_357;

/**
 * A slider that selects how many of a given item to move.
 * <p>
 * The slider operates on a continuous 0..1 range and maps that onto an
 * integer amount between {@code 0} ("do not move any") and the maximum.
 */
@Environment(EnvType.CLIENT)
public class AmountSliderWidget extends class_357 {
    private final int max;
    private final String labelKey;

    private final IntConsumer onChange;

    public AmountSliderWidget(
        int x,
        int y,
        int width,
        int height,
        int max,
        int initialAmount,
        String labelKey,
        IntConsumer onChange
    ) {
        // toSliderValue gets the raw max because the constructor must call super before the field
        // is clamped. It returns 0.0 for a max of zero or below.
        super(x, y, width, height, class_2561.method_43473(), toSliderValue(initialAmount, max));
        this.max = Math.max(max, 0);
        this.labelKey = labelKey;
        this.onChange = onChange;
        // Called once here so the label already shows the starting amount and max before the
        // slider is first moved.
        method_25346();
    }

    private static double toSliderValue(int amount, int max) {
        if (max <= 0) {
            return 0.0;
        }
        // Clamped to 0..1, so a starting amount above max puts the slider at the end. Example:
        // amount 16, max 64 gives 0.25.
        return Math.max(0.0, Math.min(1.0, (double) amount / max));
    }

    /** Returns the currently selected integer amount. */
    public int getAmount() {
        if (max <= 0) {
            return 0;
        }
        // Rounds to the nearest integer. Example: a value of 0.5 with max 64 gives 32, and 1.0
        // gives exactly max.
        return Math.round((float) (this.field_22753 * max));
    }

    @Override
    protected void method_25346() {
        this.method_25355(class_2561.method_43469(this.labelKey, this.getAmount(), this.max));
    }

    @Override
    protected void method_25344() {
        this.onChange.accept(this.getAmount());
    }
}
