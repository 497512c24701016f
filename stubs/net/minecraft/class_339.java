// Stand-in for net.minecraft.client.gui.widget.ClickableWidget.
package net.minecraft;

public abstract class class_339 {
    /**
     * Final here, while Minecraft's widgets can move.
     */
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 getMessage() {
        return message;
    }

    public boolean contains(double mouseX, double mouseY) {
        // Skips the active and visible checks that Minecraft's hit test makes.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void click(double mouseX, double mouseY) {
    }

    public void render(class_332 context) {
        context.method_27534(null, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }
}
