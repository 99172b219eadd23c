// Stand-in for Minecraft's Blocks (class_2246): only the blocks Castle TNT names.
package net.minecraft;

/**
 * Only the listed blocks exist here, each a bare named block with one state and no properties; in
 * Minecraft, stairs, walls and fences have many states.
 */
public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10011 = new class_2248("blue_concrete");
    public static final class_2248 field_10107 = new class_2248("white_concrete");
    public static final class_2248 field_10210 = new class_2248("orange_concrete");
    public static final class_2248 field_10010 = new class_2248("dark_oak_log");
    public static final class_2248 field_10056 = new class_2248("stone_bricks");
    public static final class_2248 field_10065 = new class_2248("mossy_stone_bricks");
    public static final class_2248 field_10135 = new class_2248("prismarine");
    public static final class_2248 field_10190 = new class_2248("prismarine_brick_stairs");
    public static final class_2248 field_10252 = new class_2248("stone_brick_wall");
    public static final class_2248 field_10297 = new class_2248("dark_prismarine");
    public static final class_2248 field_10392 = new class_2248("stone_brick_stairs");
    public static final class_2248 field_10416 = new class_2248("cracked_stone_bricks");
    public static final class_2248 field_10445 = new class_2248("cobblestone");
    public static final class_2248 field_10563 = new class_2248("oak_stairs");
    public static final class_2248 field_10620 = new class_2248("oak_fence");
    public static final class_2248 field_23869 = new class_2248("blackstone");
    public static final class_2248 field_28892 = new class_2248("polished_deepslate");
    public static final class_2248 field_28896 = new class_2248("deepslate_tiles");
    public static final class_2248 field_28900 = new class_2248("deepslate_bricks");

    private class_2246() {
    }
}
