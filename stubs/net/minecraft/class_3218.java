// Stand-in for Minecraft's ServerWorld (class_3218): like the real one, it hands out a live view of its entities.
package net.minecraft;

import java.util.Collections;

public class class_3218 extends class_1937 {
    public Iterable<class_1297> method_27909() {
        return Collections.unmodifiableList(entities);
    }
}
