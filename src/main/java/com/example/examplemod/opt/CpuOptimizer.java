/*
 * While ENABLE_CPU_SAVER is on, lowers option field f_92113_ to 15 when the window loses focus and
 * restores the saved value when focus returns. wasUnfocused makes each change of focus take effect
 * only once.
 */
package com.example.examplemod.opt;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CpuOptimizer {

    private int originalFpsLimit = -1;
    private boolean wasUnfocused = false;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!ModConfig.ENABLE_CPU_SAVER.get()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_ == null) return;

        // Check if Minecraft window is focused
        boolean isWindowActive = mc.m_91302_();

        if (!isWindowActive) {
            if (!wasUnfocused) {
                // Just lost focus
                originalFpsLimit = mc.f_91066_.f_92113_;
                mc.f_91066_.f_92113_ = 15; // Limit FPS to 15 when alt-tabbed to save CPU
                wasUnfocused = true;
            }
        } else {
            if (wasUnfocused) {
                // Regained focus
                if (originalFpsLimit > 0 && mc.f_91066_.f_92113_ == 15) {
                    mc.f_91066_.f_92113_ = originalFpsLimit;
                }
                wasUnfocused = false;
            }
        }
    }
}
