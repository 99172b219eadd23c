// Stand-in for Minecraft's Entity (class_1297): a position in the world it joins.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    private final class_2338 pos;

    /**
     * Joins its world on construction, unlike Minecraft, where spawning adds it.
     */
    public class_1297(class_1937 world, class_2338 pos) {
        this.world = world;
        this.pos = pos;
        world.entities.add(this);
    }

    public class_2338 method_24515() {
        return pos;
    }

    public void method_31472() {
        world.entities.remove(this);
    }

    public void method_5773() {
    }
}
