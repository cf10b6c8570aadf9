package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "worldbeauty", value = Dist.CLIENT)
public class LagFixer {

    private static int tickCounter = 0;
    /**
     * Set at class load, so the first collection waits 15 seconds from then.
     */
    private static long lastGcTime = System.currentTimeMillis();

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        
        Minecraft mc = Minecraft.m_91087_();
        tickCounter++;
        
        // Every 100 ticks (~5 seconds), we might suggest GC if the user isn't actively playing
        // or if the screen is open (menu).
        if (tickCounter >= 100) {
            // Reset rather than taken modulo, so the counter never grows past 100.
            tickCounter = 0;
            
            long now = System.currentTimeMillis();
            // Collects only when a screen is open or no world is loaded, never during play with no
            // screen.
            if (mc.f_91080_ != null || mc.f_91073_ == null) {
                // If we are in the main menu or settings, we have plenty of time
                // to collect garbage without affecting gameplay FPS.
                if (now - lastGcTime > 15000) { // Max once every 15 seconds
                    System.gc();
                    lastGcTime = now;
                }
            }
        }
    }
}
