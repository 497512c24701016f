// Stand-in for net.minecraft.item.Items: air and the few items the tests and the example use.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", "Air", 64);
    public static final class_1792 STONE = register("stone", "Stone", 64);
    public static final class_1792 DIRT = register("dirt", "Dirt", 64);
    public static final class_1792 COBBLESTONE = register("cobblestone", "Cobblestone", 64);
    public static final class_1792 DIAMOND = register("diamond", "Diamond", 64);
    public static final class_1792 ENDER_PEARL = register("ender_pearl", "Ender Pearl", 16);

    private static class_1792 register(String path, String name, int maxCount) {
        class_1792 item = new class_1792(class_2960.method_60655("minecraft", path), name, maxCount);
        // Stub-only: each item also goes into class_7923.field_41178's items map under its id.
        class_7923.field_41178.items.put(item.id, item);
        return item;
    }
}
