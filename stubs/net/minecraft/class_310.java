// Stand-in for net.minecraft.client.MinecraftClient, connected to one server player.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_437 field_1755;
    public class_3222 player;
    public int width = 427;
    public int height = 240;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            // Fixed sizes here; the game uses the window's scaled size.
            screen.init(this, width, height);
        }
    }

    public void execute(Runnable task) {
        task.run();
    }
}
