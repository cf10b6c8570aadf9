/*
 * Watches window focus at the end of each client tick and acts only when focus changes. On losing
 * focus it saves option field f_92113_, sets it to 10, requests garbage collection and, on
 * Windows, asks the OS to trim the process working set through JNA. On regaining focus it writes
 * the saved value back if it is positive. The wasFocused flag makes each branch run once per
 * change.
 */
package com.example.examplemod;

import com.sun.jna.Function;
import com.sun.jna.NativeLibrary;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "worldbeauty", value = Dist.CLIENT)
public class FocusOptimizer {

    private static boolean wasFocused = true;
    private static int originalFpsLimit = -1;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        boolean isFocused = mc.m_91302_();

        if (wasFocused && !isFocused) {
            // Window lost focus
            wasFocused = false;
            // The value is saved before it is overwritten so the restore branch has it; a saved
            // value of 0 or less is never restored.
            originalFpsLimit = mc.f_91066_.f_92113_;
            
            // Limit FPS to save power/heat when game is in background
            mc.f_91066_.f_92113_ = 10;
            
            // Clean memory hints when alt-tabbed
            System.gc();
            trimMemory();
        } else if (!wasFocused && isFocused) {
            // Window regained focus
            wasFocused = true;
            if (originalFpsLimit > 0) {
                mc.f_91066_.f_92113_ = originalFpsLimit;
            }
        }
    }

    // Using JNA to trim working set if available on Windows
    private static void trimMemory() {
        // Any error from the library lookup or the native calls is swallowed, so it never reaches
        // the tick handler.
        try {
            if (System.getProperty("os.name").toLowerCase().contains("win")) {
                NativeLibrary kernel32 = NativeLibrary.getInstance("kernel32");
                Function getProcess = kernel32.getFunction("GetCurrentProcess");
                Function setWorkingSet = kernel32.getFunction("SetProcessWorkingSetSize");
                
                Object hProcess = getProcess.invoke(Object.class, new Object[]{});
                // Passing -1 as both the minimum and maximum size asks Windows to remove as many
                // pages as possible from the working set.
                setWorkingSet.invoke(Boolean.class, new Object[]{hProcess, -1, -1});
            }
        } catch (Throwable ignored) {
        }
    }
}
