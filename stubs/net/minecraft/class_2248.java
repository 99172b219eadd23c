// Stand-in for Minecraft's Block (class_2248): a name and its one state.
package net.minecraft;

public class class_2248 {
    private final String name;
    /**
     * One state per block here; Minecraft blocks with properties have many.
     */
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String name) {
        this.name = name;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public String toString() {
        return name;
    }
}
