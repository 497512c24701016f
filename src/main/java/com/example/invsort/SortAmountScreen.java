/*
 * Shows the item groups from a preview reply, one row per group, each with an icon, a name and an
 * AmountSliderWidget that starts at the group's full count. method_25426 builds the rows to fit
 * the screen height and stores them in rows, and method_25394 uses the same layout to draw icons,
 * labels and a note when rows were cut. Confirm reads every slider, sends only positive amounts
 * through InvSortClient.sendExecuteRequest and returns to the parent screen. Cancel returns to the
 * parent screen without sending anything.
 */
package com.example.invsort;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

/**
 * Preview screen showing every item type that can be moved, each paired with a
 * slider selecting how many of that item to move.
 * <p>
 * The item preview listing and starting quantities are computed server-side.
 */
@Environment(EnvType.CLIENT)
public class SortAmountScreen extends class_437 {
    private static final int ROW_HEIGHT = 24;
    private static final int SLIDER_WIDTH = 110;
    private static final int TOP_MARGIN = 45;
    private static final int BOTTOM_MARGIN = 50;

    private static final int CONTENT_WIDTH = 320;

    private final class_437 parent;
    private final SortDirection direction;
    private final List<ItemGroup> groups;

    /**
     * This list is replaced wholesale each time method_25426 runs, so it never holds sliders from
     * an earlier layout.
     */
    private List<Row> rows = List.of();

    /**
     * The number of groups that got a row; groups beyond it are neither drawn nor sent on confirm.
     */
    private int shownCount;

    public SortAmountScreen(class_437 parent, SortDirection direction, List<ItemGroup> groups) {
        super(class_2561.method_43471(
            direction == SortDirection.TAKE_FROM_CONTAINERS ? "invsort.screen.take_title" : "invsort.screen.put_title"
        ));
        this.parent = parent;
        this.direction = direction;
        this.groups = groups;
    }

    @Override
    protected void method_25426() {
        // For example, a height of 240 leaves 145 pixels for rows, so maxRows is 6 and at most six
        // groups get rows.
        int available = Math.max(0, this.field_22790 - TOP_MARGIN - BOTTOM_MARGIN);
        // At least one row is allowed even when the screen is too short to fit any.
        int maxRows = Math.max(1, available / ROW_HEIGHT);
        this.shownCount = Math.min(this.groups.size(), maxRows);

        // Content is at most 320 wide and keeps at least 20 pixels free on each side; at a width
        // of 300 it becomes 260, and left becomes 20.
        int contentWidth = Math.min(CONTENT_WIDTH, this.field_22789 - 40);
        int left = (this.field_22789 - contentWidth) / 2;

        List<Row> built = new ArrayList<>();
        for (int i = 0; i < this.shownCount; i++) {
            ItemGroup group = this.groups.get(i);
            class_2960 id = class_2960.method_12829(group.itemId());
            // An id that fails to parse falls back to class_1802.field_8162 for the icon.
            class_1792 item = id != null ? class_7923.field_41178.method_10223(id) : class_1802.field_8162;

            class_1799 icon = new class_1799(item);
            int rowY = TOP_MARGIN + i * ROW_HEIGHT;

            // The slider is right-aligned in the content area; max and the initial amount are both
            // the group count, so by default the whole count is moved.
            AmountSliderWidget slider = new AmountSliderWidget(
                left + contentWidth - SLIDER_WIDTH,
                rowY,
                SLIDER_WIDTH,
                20,
                group.count(),
                group.count(),
                "invsort.screen.amount",
                ignored -> {}
            );
            // The slider's own callback does nothing; amounts are read from each slider only when
            // confirm runs.
            this.method_37063(slider);

            built.add(new Row(group.itemId(), icon, icon.method_7964(), slider, rowY));
        }
        this.rows = built;

        // The buttons sit 20 pixels below the last row, which leaves room for the truncation note
        // drawn 6 pixels below that row.
        int buttonsY = TOP_MARGIN + this.shownCount * ROW_HEIGHT + 20;
        this.method_37063(
            class_4185.method_46430(class_2561.method_43471("invsort.screen.confirm"), btn -> confirm())
                .method_46434(this.field_22789 / 2 - 100, buttonsY, 95, 20)
                .method_46431()
        );
        this.method_37063(
            class_4185.method_46430(class_2561.method_43471("invsort.screen.cancel"), btn -> method_25419())
                .method_46434(this.field_22789 / 2 + 5, buttonsY, 95, 20)
                .method_46431()
        );
    }

    private void confirm() {
        List<ItemAmount> amounts = new ArrayList<>();
        for (Row row : this.rows) {
            int amount = row.slider().getAmount();
            // Sliders at zero are dropped, so the server only receives item types with something
            // to move.
            if (amount > 0) {
                amounts.add(new ItemAmount(row.itemId(), amount));
            }
        }
        // When every slider is at zero nothing is sent, but the screen still closes.
        if (!amounts.isEmpty()) {
            InvSortClient.sendExecuteRequest(this.direction, amounts);
        }
        method_25419();
    }

    @Override
    public void method_25419() {
        class_310.method_1551().method_1507(this.parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 14, 0xFFFFFF);
        // The found count uses all groups, including those that got no row.
        class_2561 foundLabel = class_2561.method_43469("invsort.screen.found", this.groups.size());
        context.method_27534(this.field_22793, foundLabel, this.field_22789 / 2, 28, 0xAAAAAA);

        // This repeats the left-edge calculation from method_25426 so that icons and labels line
        // up with their sliders.
        int contentWidth = Math.min(CONTENT_WIDTH, this.field_22789 - 40);
        int left = (this.field_22789 - contentWidth) / 2;
        for (Row row : this.rows) {
            context.method_51427(row.icon(), left, row.y() + 2);
            context.method_51439(this.field_22793, row.label(), left + 20, row.y() + 6, 0xE0E0E0, false);
        }

        // The note appears only when some groups were left out for lack of height.
        if (this.shownCount < this.groups.size()) {
            class_2561 truncated = class_2561.method_43469(
                "invsort.screen.truncated",
                this.shownCount,
                this.groups.size()
            );
            context.method_27534(
                this.field_22793,
                truncated,
                this.field_22789 / 2,
                TOP_MARGIN + this.shownCount * ROW_HEIGHT + 6,
                0xAAAAAA
            );
        }
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Environment(EnvType.CLIENT)
    private record Row(String itemId, class_1799 icon, class_2561 label, AmountSliderWidget slider, int y) {
    }
}
