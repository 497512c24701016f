// Stand-in for net.minecraft.client.gui.screen.ingame.HandledScreen.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int x;
    protected int y;
    protected int backgroundWidth = 176;
    private final T handler;

    protected class_465(T handler, class_2561 title) {
        super(title);
        this.handler = handler;
    }

    public T method_17577() {
        return handler;
    }

    @Override
    protected void method_25426() {
        x = (field_22789 - backgroundWidth) / 2;
        // Fixed 166 height; the game uses its backgroundHeight field.
        y = (field_22790 - 166) / 2;
    }
}
