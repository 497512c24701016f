// Stand-in for net.minecraft.inventory.Inventory, over an array of stacks.
package net.minecraft;

public interface class_1263 {
    class_1799[] stacks();

    default int method_5439() {
        return stacks().length;
    }

    default class_1799 method_5438(int slot) {
        return stacks()[slot];
    }

    default void method_5447(int slot, class_1799 stack) {
        stacks()[slot] = stack;
    }

    default boolean method_5437(int slot, class_1799 stack) {
        return true;
    }

    /**
     * Empty here; game inventories implement this method themselves.
     */
    default void method_5431() {
    }
}
