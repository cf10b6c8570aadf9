/*
 * Sets option field f_92115_ to GraphicsStatus.FAST on the first client tick where the options
 * object exists, then does nothing more. The handler is an instance method, so it only runs if an
 * instance is registered on the event bus.
 */
package com.example.examplemod.opt;

import net.minecraft.client.GraphicsStatus;
import net.minecraft.client.Minecraft;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ChunkThreadsOptimizer {
    
    private boolean applied = false;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // The flag makes this one-shot, so a graphics setting chosen later is not overridden
        // again.
        if (applied) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_ != null) {
            // Force 'Fast' graphics once, as soon as the options are available
            mc.f_91066_.f_92115_ = GraphicsStatus.FAST;
            applied = true;
        }
    }
}
