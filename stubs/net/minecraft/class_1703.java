// Stand-in for net.minecraft.screen.ScreenHandler; its client reads the server's inventories, so nothing is sent.
package net.minecraft;

public class class_1703 {
    public void method_7623() {
    }
}
