// Stand-in for net.minecraft.block.entity.FurnaceBlockEntity: input, fuel and output; no stand-in item is a fuel.
package net.minecraft;

public class class_3866 extends class_2586 implements class_1263 {
    private final class_1799[] stacks;

    public class_3866(class_2338 pos, class_1799... stacks) {
        super(pos);
        this.stacks = stacks;
    }

    @Override
    public class_1799[] stacks() {
        return stacks;
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        return slot == 0;
    }
}
