package com.example.castletnt;

public class ModEntrypoint implements net.fabricmc.api.ModInitializer {
    @Override
    public void onInitialize() {
        new com.example.castletnt.TntExplosionHandler().onInitialize();
    }
}
