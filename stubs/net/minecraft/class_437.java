// Stand-in for net.minecraft.client.gui.screen.Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_437 {
    public final List<class_339> widgets = new ArrayList<>();
    protected final class_2561 field_22785;
    protected final class_327 field_22793 = new class_327();
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void init(class_310 client, int width, int height) {
        widgets.clear();
        field_22789 = width;
        field_22790 = height;
        method_25426();
        for (ScreenEvents.AfterInit listener : ScreenEvents.AFTER_INIT.listeners) {
            listener.afterInit(client, this, width, height);
        }
    }

    protected void method_25426() {
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_339 widget : widgets) {
            widget.render(context);
        }
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // Records a marker instead of drawing a background.
        context.drawn.add(new class_332.Drawn(0, 0, "[background]"));
    }

    public boolean method_25421() {
        return true;
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    /**
     * Stub-only helper: clicks the first widget whose text matches, and throws if none does.
     */
    public void press(String label) {
        for (class_339 widget : widgets) {
            if (widget.getMessage().getString().equals(label)) {
                click(widget.x + 1, widget.y + 1);
                return;
            }
        }
        throw new IllegalArgumentException("No widget " + label);
    }

    public class_332 draw() {
        class_332 context = new class_332();
        method_25394(context, 0, 0, 0);
        return context;
    }

    /**
     * Stub-only; the first widget holding the point gets the click, with no mouse-button or focus
     * handling.
     */
    public void click(double x, double y) {
        for (class_339 widget : widgets) {
            if (widget.contains(x, y)) {
                widget.click(x, y);
                return;
            }
        }
    }
}
