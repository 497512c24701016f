// Stand-in for net.minecraft.item.ItemStack.
package net.minecraft;

import java.util.Arrays;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    private int count;

    public static class_1799[] empty(int size) {
        class_1799[] stacks = new class_1799[size];
        Arrays.fill(stacks, EMPTY);
        return stacks;
    }

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public int method_7914() {
        return item.maxCount;
    }

    public class_1799 method_7972() {
        return new class_1799(item, count);
    }

    public class_2561 method_7964() {
        // Gives the item's plain name as literal text; the game's stacks give a custom name if
        // set, else a translated item name.
        return class_2561.literal(item.name);
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909();
    }

    @Override
    public String toString() {
        return method_7947() + " " + item.name;
    }
}
