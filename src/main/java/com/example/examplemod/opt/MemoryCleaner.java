package com.example.examplemod.opt;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MemoryCleaner {

    private int tickCounter = 0;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!ModConfig.ENABLE_MEMORY_CLEANER.get()) return;

        tickCounter++;
        // Every 100 ticks (~5 seconds), reset as LagFixer does
        if (tickCounter >= 100) {
            tickCounter = 0;

            Runtime runtime = Runtime.getRuntime();
            long used = runtime.totalMemory() - runtime.freeMemory();
            // Collect once more than 85% of the most the JVM may take is in use
            if (used > runtime.maxMemory() * 0.85) {
                System.gc();
            }
        }
    }
}
