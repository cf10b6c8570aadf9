/*
 * Implements a hold-to-zoom key. registerKeys must be given the client setup event to create and
 * register the C-key mapping; until then zoomKey is null and the tick handler treats zoom as off.
 * Each client tick sets a target FOV multiplier of 1/zoomFactor while the key is held and eases
 * the current multiplier toward it. The FOV event applies that multiplier, scrolling while zooming
 * changes zoomFactor, and the hand is hidden once the multiplier drops below 0.8.
 */
package com.example.examplemod;

import com.mojang.blaze3d.platform.InputConstants;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fmlclient.registry.ClientRegistry;

@Mod.EventBusSubscriber(modid = "worldbeauty", value = Dist.CLIENT)
public class ZoomHandler {
    
    public static KeyMapping zoomKey;
    
    private static boolean isZooming = false;
    /**
     * The factor persists between zooms, and scrolling keeps it between 1.5 and 50.
     */
    private static double zoomFactor = 4.0D; // 4x zoom by default
    private static double targetFovModifier = 1.0D;
    private static double currentFovModifier = 1.0D;

    public static void registerKeys(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            zoomKey = new KeyMapping("key.zerolagrender.zoom", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_C, "key.categories.zerolagrender");
            ClientRegistry.registerKeyBinding(zoomKey);
        });
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && Minecraft.m_91087_().f_91074_ != null) {
            if (zoomKey != null && zoomKey.m_90857_()) {
                isZooming = true;
                // With the default factor of 4 the target is 0.25. Easing at 30% of the gap per
                // tick gives 1 + (0.25 − 1) × 0.3 = 0.775 after one tick, which is already below
                // the 0.8 hand threshold.
                targetFovModifier = 1.0D / zoomFactor;
            } else {
                isZooming = false;
                targetFovModifier = 1.0D;
            }

            // Smoothly move the FOV modifier toward its target for a nice animation
            currentFovModifier += (targetFovModifier - currentFovModifier) * 0.3D;
        }
    }

    @SubscribeEvent
    public static void onFOVUpdate(FOVUpdateEvent event) {
        // When the multiplier is exactly 1.0 the FOV computed by the game and other handlers is
        // left untouched.
        if (currentFovModifier != 1.0D) {
            event.setNewfov((float)(event.getFov() * currentFovModifier));
        }
    }

    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollEvent event) {
        if (isZooming) {
            double scroll = event.getScrollDelta();
            if (scroll > 0.0D) {
                zoomFactor = Math.min(zoomFactor + 1.0D, 50.0D);
                // Cancelling keeps the scroll from also being handled elsewhere while zoom is
                // active.
                event.setCanceled(true);
            } else if (scroll < 0.0D) {
                // From 2.0, one scroll down gives 1.5, and further scrolls stay at 1.5, which
                // makes the target about 0.667.
                zoomFactor = Math.max(zoomFactor - 1.0D, 1.5D);
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        // Hide the hand while zooming in for a cleaner scope look
        if (isZooming && currentFovModifier < 0.8D) {
            event.setCanceled(true);
        }
    }
}
