/*
 * Fabric initializer that creates a TntExplosionHandler and runs its registration.
 */
package com.example.castletnt;

import net.fabricmc.api.ModInitializer;

public class ModEntrypoint implements ModInitializer {
    @Override
    public void onInitialize() {
        new TntExplosionHandler().onInitialize();
    }
}
