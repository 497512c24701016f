// Stand-in for net.minecraft.block.entity.ChestBlockEntity: 27 slots.
package net.minecraft;

public class class_2595 extends class_2586 implements class_1263 {
    private final class_1799[] stacks = class_1799.empty(27);

    /**
     * Stub fills the leading slots; more than 27 stacks throws.
     */
    public class_2595(class_2338 pos, class_1799... stacks) {
        super(pos);
        System.arraycopy(stacks, 0, this.stacks, 0, stacks.length);
    }

    @Override
    public class_1799[] stacks() {
        return stacks;
    }
}
