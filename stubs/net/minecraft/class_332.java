// Stand-in for net.minecraft.client.gui.DrawContext: records each text and item drawn, at its position.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<Drawn> drawn = new ArrayList<>();

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        String s = text.getString();
        // Assumes six pixels per character; the game measures the text with its renderer.
        drawn.add(new Drawn(centerX - s.length() * 3, y, s));
    }

    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        String s = text.getString();
        drawn.add(new Drawn(x, y, s));
        return x + s.length() * 6;
    }

    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add(new Drawn(x, y, "[" + stack.method_7964().getString() + "]"));
    }

    public record Drawn(int x, int y, String text) {
        @Override
        public String toString() {
            return String.format("%4d,%4d  %s", x, y, text);
        }
    }
}
