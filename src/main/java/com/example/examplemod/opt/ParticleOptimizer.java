/*
 * Counts render frames over each elapsed second to estimate FPS, and every 40 client ticks uses
 * that estimate to lower or restore option field f_92073_. Below 40 FPS it remembers the current
 * setting once and forces MINIMAL; at 50 or above it writes the remembered setting back and clears
 * it. The gap between 40 and 50 keeps the setting from flipping on small FPS changes.
 */
package com.example.examplemod.opt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ParticleOptimizer {
    
    private int tickCounter = 0;
    private ParticleStatus originalStatus = null;

    /**
     * The estimate starts at 60, so nothing changes before the first full second has been
     * measured.
     */
    private static int currentFps = 60;
    private static int frameCount = 0;
    private static long lastTime = System.currentTimeMillis();

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            frameCount++;
            long now = System.currentTimeMillis();
            // For example, 35 frames counted by the time 1000 ms have passed sets currentFps to
            // 35, which forces MINIMAL at the next check.
            if (now - lastTime >= 1000) {
                currentFps = frameCount;
                frameCount = 0;
                lastTime = now;
            }
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91066_ == null) return;

        tickCounter++;
        if (tickCounter % 40 == 0) { // Check every 40 ticks
            if (currentFps < 40) {
                // The setting is saved only while nothing is stored, so repeated low checks don't
                // overwrite the user's choice with MINIMAL.
                if (originalStatus == null) {
                    originalStatus = mc.f_91066_.f_92073_;
                }
                mc.f_91066_.f_92073_ = ParticleStatus.MINIMAL;
            } else if (originalStatus != null && currentFps >= 50) {
                // Restore if FPS returns to normal >= 50
                mc.f_91066_.f_92073_ = originalStatus;
                originalStatus = null;
            }
        }
    }
}
