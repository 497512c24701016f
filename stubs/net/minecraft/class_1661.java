// Stand-in for net.minecraft.entity.player.PlayerInventory: 0-35 hotbar and main, 36-39 armour, 40 offhand.
package net.minecraft;

public class class_1661 implements class_1263 {
    private final class_1799[] stacks = class_1799.empty(41);

    @Override
    public class_1799[] stacks() {
        return stacks;
    }
}
