// Stand-in for net.minecraft.world.World: block entities by position.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    /**
     * Stub-only; a second entity at the same position replaces the earlier one.
     */
    public <T extends class_2586> T add(T blockEntity) {
        blockEntities.put(blockEntity.pos, blockEntity);
        return blockEntity;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }
}
