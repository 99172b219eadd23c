// Stand-in for Minecraft's server: ticks a copy of each world's entities, as each may discard itself, then calls END_SERVER_TICK as Fabric API does.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_3218;

public class MinecraftServer {
    private final List<class_3218> worlds;

    public MinecraftServer(class_3218... worlds) {
        this.worlds = List.of(worlds);
    }

    public Iterable<class_3218> method_3738() {
        return worlds;
    }

    public void tick() {
        for (class_3218 world : worlds) {
            List<class_1297> entities = new ArrayList<>();
            world.method_27909().forEach(entities::add);
            entities.forEach(class_1297::method_5773);
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
