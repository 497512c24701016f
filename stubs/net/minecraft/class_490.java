// Stand-in for net.minecraft.client.gui.screen.ingame.InventoryScreen.
package net.minecraft;

public class class_490 extends class_465<class_1723> {
    public class_490() {
        // Builds its own handler instead of using the player's.
        super(new class_1723(), class_2561.literal("Crafting"));
    }
}
