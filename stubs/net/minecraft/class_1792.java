// Stand-in for net.minecraft.item.Item.
package net.minecraft;

/**
 * Minecraft's Item has no id or name field.
 */
public class class_1792 {
    public final class_2960 id;
    public final String name;
    public final int maxCount;

    public class_1792(class_2960 id, String name, int maxCount) {
        this.id = id;
        this.name = name;
        this.maxCount = maxCount;
    }
}
