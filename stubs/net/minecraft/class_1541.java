// Stand-in for Minecraft's primed TNT (class_1541): its fuse burns down by one a tick; the explosion is not rebuilt.
package net.minecraft;

public class class_1541 extends class_1297 {
    private int fuse;

    public class_1541(class_1937 world, class_2338 pos, int fuse) {
        super(world, pos);
        this.fuse = fuse;
    }

    public int method_6969() {
        return fuse;
    }

    /**
     * Fuse only; Minecraft's primed TNT also falls and moves each tick.
     */
    @Override
    public void method_5773() {
        if (--fuse <= 0) {
            method_31472();
        }
    }
}
