// The start, standing in for Fabric Loader (loadMods) and the Minecraft server (main).
package net.minecraft.server;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1541;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public class Main {
    public static void loadMods() throws Exception {
        String json;
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) {
                throw new IllegalStateException("fabric.mod.json is not on the classpath");
            }
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Only the first string of the main entrypoint list is read, by a regular expression, and
        // only its onInitialize is called; Fabric Loader parses the full JSON and runs every main
        // entrypoint of every mod.
        Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
        if (!main.find()) {
            throw new IllegalStateException("fabric.mod.json names no main entrypoint");
        }
        ((ModInitializer) Class.forName(main.group(1)).getDeclaredConstructor().newInstance()).onInitialize();
    }

    public static void main(String[] args) throws Exception {
        loadMods();
        class_3218 world = new class_3218();
        MinecraftServer server = new MinecraftServer(world);
        for (int i = 0; i < args.length; i++) {
            class_2338 pos = new class_2338(40 * i, 64, 0);
            world.method_8652(pos.method_10074(), block(args[i]).method_9564(), 3);
            new class_1541(world, pos, 80);
            System.out.println("TNT primed at " + pos + " on " + args[i]);
        }
        int ticks = 0;
        while (world.method_27909().iterator().hasNext()) {
            server.tick();
            ticks++;
        }
        Map<String, Long> counts = world.blocks().values().stream()
                .collect(Collectors.groupingBy(state -> state.block().toString(), TreeMap::new, Collectors.counting()));
        System.out.println("After " + ticks + " ticks the world holds " + counts);
    }

    private static class_2248 block(String name) throws IllegalAccessException {
        for (Field field : class_2246.class.getFields()) {
            class_2248 block = (class_2248) field.get(null);
            if (block.toString().equals(name)) {
                return block;
            }
        }
        return new class_2248(name);
    }
}
