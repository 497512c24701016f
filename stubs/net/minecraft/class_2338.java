// Stand-in for net.minecraft.util.math.BlockPos.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_2338(int x, int y, int z) {
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        // Collects distinct positions; the game reuses one mutable position that callers must
        // copy.
        List<class_2338> box = new ArrayList<>();
        for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++) {
            for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++) {
                for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++) {
                    box.add(new class_2338(x, y, z));
                }
            }
        }
        return box;
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public double method_10262(class_2338 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
