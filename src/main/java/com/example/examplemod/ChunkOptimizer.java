/*
 * On the start phase of every render frame, measures how far the player moved since the previous
 * frame and yields the render thread when that distance is above 0.2. The last position is kept in
 * static fields shared between frames.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "worldbeauty", value = Dist.CLIENT)
public class ChunkOptimizer {

    private static double lastX = 0, lastY = 0, lastZ = 0;

    @SubscribeEvent
    public static void onRenderTick(TickEvent.RenderTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        double dx = mc.f_91074_.m_20185_() - lastX;
        double dy = mc.f_91074_.m_20186_() - lastY;
        double dz = mc.f_91074_.m_20189_() - lastZ;
        // The distance is per frame, not per second: a move of (0.3, 0, 0.1) gives sqrt(0.09 +
        // 0.01) ≈ 0.316, which is above the threshold.
        double speed = Math.sqrt(dx * dx + dy * dy + dz * dz);
        
        // The position is stored after the difference is taken, so the next frame compares against
        // this one.
        lastX = mc.f_91074_.m_20185_();
        lastY = mc.f_91074_.m_20186_();
        lastZ = mc.f_91074_.m_20189_();

        // Yield the render thread briefly while the player moves fast
        if (speed > 0.2) {
            Thread.yield();
        }
    }
}
