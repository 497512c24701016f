// Stand-in for net.minecraft.registry.Registries: the item registry only.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_7923 {
    public static final ItemRegistry field_41178 = new ItemRegistry();

    public static final class ItemRegistry {
        final Map<class_2960, class_1792> items = new HashMap<>();

        /**
         * Takes the id off the item, with no registry lookup.
         */
        public class_2960 method_10221(class_1792 item) {
            return item.id;
        }

        public class_1792 method_10223(class_2960 id) {
            return items.getOrDefault(id, class_1802.field_8162);
        }
    }
}
