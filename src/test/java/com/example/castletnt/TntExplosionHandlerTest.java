/*
 * Runs the loaded mod against primed TNT: each test sets a ground block under a spot, primes TNT
 * there, runs one server tick and then reads the world's entities and blocks. The ground block
 * picks which structure is expected, and the fuse picks whether anything happens at all.
 */
package com.example.castletnt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertIterableEquals;

import java.util.List;
import java.util.Map;
import net.minecraft.class_1297;
import net.minecraft.class_1541;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TntExplosionHandlerTest {
    /**
     * TNT sits at y 64, so the ground block each test chooses lands at y 63.
     */
    private static final class_2338 AT = new class_2338(0, 64, 0);

    @BeforeAll
    static void loadMods() throws Exception {
        // Runs the mod's initializer once for the whole class, so whatever it registers stays in
        // place for every test, while each test builds its own world.
        Main.loadMods();
    }

    private static class_1541 primeAndTick(class_3218 world, class_2248 ground, int fuse) {
        // Puts the ground block directly under the TNT spot; the stub world ignores the flag value
        // 3.
        world.method_8652(AT.method_10074(), ground.method_9564(), 3);
        class_1541 tnt = new class_1541(world, AT, fuse);
        // In one tick, the TNT's fuse drops by one and then the end-of-tick event runs its
        // listeners.
        new MinecraftServer(world).tick();
        return tnt;
    }

    @Test
    void towerOnBlueConcrete() {
        class_3218 world = new class_3218();
        primeAndTick(world, class_2246.field_10011, 2);
        // In the stub, one tick takes fuse 2 only down to 1, so an empty list means the
        // end-of-tick step removed the TNT.
        assertIterableEquals(List.of(), world.method_27909());
        assertEquals(class_2246.field_10297, world.method_8320(AT.method_10069(1, 0, 0)).block());
        assertEquals(class_2246.field_10135, world.method_8320(AT.method_10069(1, 1, 0)).block());
        // Offsets are from the TNT spot, so (3, 4, 0) reads position (3, 68, 0).
        assertEquals(class_2246.field_10190, world.method_8320(AT.method_10069(3, 4, 0)).block());
        assertEquals(class_2246.field_10297, world.method_8320(AT.method_10069(0, 16, 0)).block());
    }

    @Test
    void wallOnWhiteConcrete() {
        class_3218 world = new class_3218();
        primeAndTick(world, class_2246.field_10107, 2);
        assertIterableEquals(List.of(), world.method_27909());
        assertEquals(class_2246.field_10416, world.method_8320(AT.method_10069(12, 0, 0)).block());
        assertEquals(class_2246.field_10065, world.method_8320(AT.method_10069(-12, 1, 0)).block());
        assertEquals(class_2246.field_28892, world.method_8320(AT.method_10069(12, 8, 0)).block());
    }

    @Test
    void fortressOnOrangeConcrete() {
        class_3218 world = new class_3218();
        primeAndTick(world, class_2246.field_10210, 2);
        assertIterableEquals(List.of(), world.method_27909());
        assertEquals(class_2246.field_23869, world.method_8320(AT.method_10069(-8, 0, 8)).block());
        assertEquals(class_2246.field_28896, world.method_8320(AT.method_10069(8, 1, 0)).block());
        assertEquals(class_2246.field_28900, world.method_8320(AT.method_10069(8, 10, 8)).block());
    }

    @Test
    void castleOnAnyOtherBlock() {
        class_3218 world = new class_3218();
        // A new block named stone matches none of the named constants, so it stands for any other
        // ground.
        primeAndTick(world, new class_2248("stone"), 2);
        assertIterableEquals(List.of(), world.method_27909());
        assertEquals(class_2246.field_10445, world.method_8320(AT.method_10069(5, 0, -5)).block());
        assertEquals(class_2246.field_10010, world.method_8320(AT.method_10069(5, 9, 5)).block());
        assertEquals(class_2246.field_10563, world.method_8320(AT.method_10069(4, 7, 0)).block());
        assertEquals(class_2246.field_10620, world.method_8320(AT.method_10069(0, 9, 0)).block());
        // Unset positions also read as air, so this holds whether the spot was cleared or never
        // touched.
        assertEquals(class_2246.field_10124, world.method_8320(AT.method_10069(0, 1, -5)).block());
    }

    @Test
    void replacesEveryTntDueInTheSameTick() {
        class_3218 world = new class_3218();
        class_2338 tower = AT.method_10069(40, 0, 0);
        world.method_8652(tower.method_10074(), class_2246.field_10011.method_9564(), 3);
        new class_1541(world, tower, 2);
        // Both TNT start at fuse 2, so both reach one tick left in the same single tick.
        primeAndTick(world, class_2246.field_10107, 2);
        assertIterableEquals(List.of(), world.method_27909());
        assertEquals(class_2246.field_10297, world.method_8320(tower.method_10069(0, 16, 0)).block());
        assertEquals(class_2246.field_28892, world.method_8320(AT.method_10069(12, 8, 0)).block());
    }

    @Test
    void leavesBurningTntAndOtherEntitiesAlone() {
        class_3218 world = new class_3218();
        class_1297 other = new class_1297(world, AT.method_10069(5, 0, 0));
        class_1541 tnt = primeAndTick(world, class_2246.field_10011, 3);
        // The list keeps creation order, with the plain entity first; the TNT with fuse 3 is down
        // to 2 and stays.
        assertIterableEquals(List.of(other, tnt), world.method_27909());
        // Only the ground block from primeAndTick remains, so nothing was built.
        assertEquals(Map.of(AT.method_10074(), class_2246.field_10011.method_9564()), world.blocks());
    }
}
