/*
 * At the end of every server tick, scans each world's entities for class_1541 instances whose
 * method_6969() returns 1. For each one it reads the method_24515() position, calls method_31472()
 * and builds a structure at that position. triggerStructure chooses one of four builders from the
 * state found at center.method_10074(). The builders are static and share no state; each makes
 * method_8652 calls with flag 3 at offsets from the center computed by method_10069, so the order
 * of calls decides which state a shared position receives last.
 */
package com.example.castletnt;

import java.util.stream.StreamSupport;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.server.MinecraftServer;

public class TntExplosionHandler implements ModInitializer {

    /**
     * Adds one listener per call; ModEntrypoint calls this once on a fresh instance, and a second
     * call would add a second listener that repeats all the work every tick.
     */
    @Override
    public void onInitialize() {
        ServerTickEvents.END_SERVER_TICK.register((MinecraftServer server) -> {
            // Runs once per world from method_3738() on every tick, so only entities whose
            // method_6969() is exactly 1 at tick end are matched, at most once each.
            server.method_3738().forEach(world -> {
                // Replace primed TNT with a structure just before its fuse runs out
                StreamSupport.stream(world.method_27909().spliterator(), false)
                        .filter(e -> e instanceof class_1541)
                        .map(e -> (class_1541) e)
                        .filter(tnt -> tnt.method_6969() == 1)
                        .toList()
                        .forEach(tnt -> {
                            // The position is read before method_31472 is called. The matches were
                            // already collected by toList, so these calls do not run while the
                            // entity iterable is still being streamed.
                            class_2338 pos = tnt.method_24515();
                            tnt.method_31472();
                            triggerStructure(world, pos);
                        });
            });
        });
    }

    private static void triggerStructure(class_1937 world, class_2338 center) {
        // Each branch queries method_8320 again; the first match in the order field_10011,
        // field_10107, field_10210 wins, and any other state falls through to buildCastle.
        class_2338 checkPos = center.method_10074();

        if (world.method_8320(checkPos).method_27852(class_2246.field_10011)) {
            buildTower(world, center);
        } else if (world.method_8320(checkPos).method_27852(class_2246.field_10107)) {
            buildWall(world, center);
        } else if (world.method_8320(checkPos).method_27852(class_2246.field_10210)) {
            buildFortress(world, center);
        } else {
            buildCastle(world, center);
        }
    }

    private static void buildCastle(class_1937 world, class_2338 center) {
        // Order matters: corner towers, gatehouse, roof and decor all reuse positions that
        // drawWalls already used, so their states are the last ones passed there.
        drawWalls(world, center);
        drawCornerTowers(world, center);
        drawGatehouse(world, center);
        drawRoof(world, center);
        drawDecor(world, center);
    }

    private static void buildTower(class_1937 world, class_2338 center) {
        // y runs from 0 to h inclusive, giving 16 layers, with the cap one above at h + 1.
        int h = 15;
        for (int y = 0; y <= h; y++) {
            for (int r = 0; r <= 2; r++) {
                for (int a = 0; a < 8; a++) {
                    double angle = a * Math.PI * 2 / 8.0;
                    // The int cast truncates toward zero: at r=2, a=1 gives 1.414 to (1,1), and
                    // a=2 gives about 1e-16 to (0,2). At r=1 the diagonal angles give 0.707 and
                    // truncate to (0,0), so the center column also receives calls. r=0 matches
                    // neither branch.
                    int x = (int) (Math.cos(angle) * r);
                    int z = (int) (Math.sin(angle) * r);
                    if (y % 3 == 0 && r > 0) {
                        world.method_8652(center.method_10069(x, y, z), class_2246.field_10297.method_9564(), 3);
                    } else if (r > 0) {
                        world.method_8652(center.method_10069(x, y, z), class_2246.field_10135.method_9564(), 3);
                    }
                }
            }
            // At y = 4, 8 and 12 a 12-point ring at radius 3 is added; for example, a=1 gives
            // 2.598 and 1.5, truncated to (2,1).
            if (y > 0 && y % 4 == 0) {
                for (int a = 0; a < 12; a++) {
                    double angle = a * Math.PI * 2 / 12.0;
                    int x = (int) (Math.cos(angle) * 3);
                    int z = (int) (Math.sin(angle) * 3);
                    world.method_8652(center.method_10069(x, y, z), class_2246.field_10190.method_9564(), 3);
                }
            }
        }
        // Single cap at the center of layer 16.
        world.method_8652(center.method_10069(0, h + 1, 0), class_2246.field_10297.method_9564(), 3);
    }

    private static void buildWall(class_1937 world, class_2338 center) {
        // x spans -12..12, giving 25 columns, with y 0..5 and z -1..1; the core row z=0 alternates
        // field_10416 on even y and field_10065 on odd y.
        int len = 12;
        int height = 5;
        for (int x = -len; x <= len; x++) {
            for (int y = 0; y <= height; y++) {
                for (int z = -1; z <= 1; z++) {
                    if (z == 0) {
                        if (y % 2 == 0) {
                            world.method_8652(center.method_10069(x, y, z), class_2246.field_10416.method_9564(), 3);
                        } else {
                            world.method_8652(center.method_10069(x, y, z), class_2246.field_10065.method_9564(), 3);
                        }
                    } else if (y > 0 && y < height && (x + y) % 3 == 0) {
                        // Side rows only at y 1..4 where x+y is a multiple of 3; Java's % keeps
                        // the sign, so x=-5,y=2 gives -3 % 3 = 0 and qualifies, while x=-4,y=2
                        // gives -2 and does not.
                        world.method_8652(center.method_10069(x, y, z), class_2246.field_10252.method_9564(), 3);
                    }
                }
            }
        }
        // Step 4 from -12 hits -12, -8, ..., 12: seven posts three high above the wall top.
        for (int x = -len; x <= len; x += 4) {
            for (int y = height + 1; y <= height + 3; y++) {
                world.method_8652(center.method_10069(x, y, 0), class_2246.field_28892.method_9564(), 3);
            }
        }
    }

    private static void buildFortress(class_1937 world, class_2338 center) {
        int size = 8;
        // Builds a 17x17 footprint: the y=0 layer fills all 289 positions, and layers 1..8 fill
        // only the perimeter, alternating by parity.
        for (int x = -size; x <= size; x++) {
            for (int z = -size; z <= size; z++) {
                for (int y = 0; y <= 8; y++) {
                    boolean isWall = (Math.abs(x) == size) || (Math.abs(z) == size);
                    if (y == 0) {
                        world.method_8652(center.method_10069(x, y, z), class_2246.field_23869.method_9564(), 3);
                    } else if (isWall) {
                        if (y % 2 == 0) {
                            world.method_8652(center.method_10069(x, y, z), class_2246.field_28900.method_9564(), 3);
                        } else {
                            world.method_8652(center.method_10069(x, y, z), class_2246.field_28896.method_9564(), 3);
                        }
                    }
                }
            }
        }
        for (int i = 0; i < 4; i++) {
            int cx = (i < 2) ? -size : size;
            // i = 0..3 maps to corners (-8,-8), (-8,8), (8,-8), (8,8).
            int cz = (i % 2 == 0) ? -size : size;
            for (int y = 1; y <= 10; y++) {
                world.method_8652(center.method_10069(cx, y, cz), class_2246.field_28900.method_9564(), 3);
                // From y=7 to y=10 each corner widens into a plus shape; half of those arms lie
                // one step outside the 17x17 footprint.
                if (y > 6) {
                    world.method_8652(center.method_10069(cx + 1, y, cz), class_2246.field_28900.method_9564(), 3);
                    world.method_8652(center.method_10069(cx - 1, y, cz), class_2246.field_28900.method_9564(), 3);
                    world.method_8652(center.method_10069(cx, y, cz + 1), class_2246.field_28900.method_9564(), 3);
                    world.method_8652(center.method_10069(cx, y, cz - 1), class_2246.field_28900.method_9564(), 3);
                }
            }
        }
        // Stepping by 3 from -8 reaches -8, -5, -2, 1, 4, 7 but never 8; the check then drops -8,
        // leaving a 5x5 grid of 25 positions at y=9.
        for (int x = -size; x <= size; x += 3) {
            for (int z = -size; z <= size; z += 3) {
                if (Math.abs(x) < size && Math.abs(z) < size) {
                    world.method_8652(center.method_10069(x, 9, z), class_2246.field_28892.method_9564(), 3);
                }
            }
        }
    }

    private static void drawWalls(class_1937 world, class_2338 c) {
        // An 11x11 square: the y=0 layer fills every position, and layers 1..6 fill only the
        // perimeter. Perimeter positions at y=0 fail the y > 0 test and fall into the floor
        // branch.
        int radius = 5;
        int height = 6;
        for (int y = 0; y <= height; y++) {
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    if ((Math.abs(x) == radius || Math.abs(z) == radius) && y > 0) {
                        if (y % 2 == 0) {
                            world.method_8652(c.method_10069(x, y, z), class_2246.field_10392.method_9564(), 3);
                        } else {
                            world.method_8652(c.method_10069(x, y, z), class_2246.field_10056.method_9564(), 3);
                        }
                    } else if (y == 0 && (Math.abs(x) <= radius && Math.abs(z) <= radius)) {
                        world.method_8652(c.method_10069(x, y, z), class_2246.field_10445.method_9564(), 3);
                    }
                }
            }
        }
    }

    private static void drawCornerTowers(class_1937 world, class_2338 c) {
        // Corners sit at ±5 to match drawWalls' radius, so each column replaces a wall corner
        // position.
        int[][] corners = { {-5, -5}, {-5, 5}, {5, -5}, {5, 5} };
        for (int[] corner : corners) {
            int cx = corner[0];
            int cz = corner[1];
            for (int y = 1; y <= 9; y++) {
                world.method_8652(c.method_10069(cx, y, cz), class_2246.field_10010.method_9564(), 3);
            }
            // Arms are added only on even layers 2, 4, 6 and 8; odd layers keep the wall's own
            // states.
            for (int y = 1; y <= 8; y++) {
                if (y % 2 == 0) {
                    world.method_8652(c.method_10069(cx + 1, y, cz), class_2246.field_10056.method_9564(), 3);
                    world.method_8652(c.method_10069(cx - 1, y, cz), class_2246.field_10056.method_9564(), 3);
                    world.method_8652(c.method_10069(cx, y, cz + 1), class_2246.field_10056.method_9564(), 3);
                    world.method_8652(c.method_10069(cx, y, cz - 1), class_2246.field_10056.method_9564(), 3);
                }
            }
            // Cap at y=10, one above the 9-high column.
            world.method_8652(c.method_10069(cx, 10, cz), class_2246.field_10563.method_9564(), 3);
        }
    }

    private static void drawGatehouse(class_1937 world, class_2338 c) {
        // Works on the z=-5 face of drawWalls' perimeter. The loop must run before the field_10124
        // calls below, which reuse five of its positions: x -1..1 at y=1 and x ±1 at y=2. This
        // leaves (0,2) and the x=±2 edges with the loop's states.
        for (int x = -2; x <= 2; x++) {
            world.method_8652(c.method_10069(x, 1, -5), class_2246.field_10056.method_9564(), 3);
            world.method_8652(c.method_10069(x, 2, -5), class_2246.field_10056.method_9564(), 3);
            world.method_8652(c.method_10069(x, 3, -5), class_2246.field_10392.method_9564(), 3);
        }
        world.method_8652(c.method_10069(-1, 1, -5), class_2246.field_10124.method_9564(), 3);
        world.method_8652(c.method_10069(0, 1, -5), class_2246.field_10124.method_9564(), 3);
        world.method_8652(c.method_10069(1, 1, -5), class_2246.field_10124.method_9564(), 3);
        world.method_8652(c.method_10069(-1, 2, -5), class_2246.field_10124.method_9564(), 3);
        world.method_8652(c.method_10069(1, 2, -5), class_2246.field_10124.method_9564(), 3);
    }

    private static void drawRoof(class_1937 world, class_2338 c) {
        // Ring of 32 positions on the 9x9 perimeter at y=7, one layer above the wall top at y=6,
        // plus a two-high center post at y 8..9.
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                if (Math.abs(x) == 4 || Math.abs(z) == 4) {
                    world.method_8652(c.method_10069(x, 7, z), class_2246.field_10563.method_9564(), 3);
                }
            }
        }
        world.method_8652(c.method_10069(0, 8, 0), class_2246.field_10620.method_9564(), 3);
        world.method_8652(c.method_10069(0, 9, 0), class_2246.field_10620.method_9564(), 3);
    }

    private static void drawDecor(class_1937 world, class_2338 c) {
        // x takes -3, -1, 1 and 3 on each of the four faces at y=5, making 16 calls after
        // drawWalls' odd-layer field_10056 there.
        for (int x = -3; x <= 3; x += 2) {
            world.method_8652(c.method_10069(x, 5, -5), class_2246.field_10252.method_9564(), 3);
            world.method_8652(c.method_10069(x, 5, 5), class_2246.field_10252.method_9564(), 3);
            world.method_8652(c.method_10069(-5, 5, x), class_2246.field_10252.method_9564(), 3);
            world.method_8652(c.method_10069(5, 5, x), class_2246.field_10252.method_9564(), 3);
        }
    }
}
