// Stand-in for net.minecraft.block.entity.BlockEntity.
package net.minecraft;

public class class_2586 {
    public final class_2338 pos;

    /**
     * Minecraft's constructor also takes a block entity type and a block state.
     */
    public class_2586(class_2338 pos) {
        this.pos = pos;
    }
}
