// Stand-in for Minecraft's ServerWorld (class_3218).
package net.minecraft;

import java.util.List;

public class class_3218 extends class_1937 {
    public Iterable<class_1297> method_27909() {
        return List.copyOf(entities);
    }
}
