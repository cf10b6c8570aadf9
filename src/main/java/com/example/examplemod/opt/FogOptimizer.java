package com.example.examplemod.opt;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class FogOptimizer {

    @SubscribeEvent
    public void onRenderFog(EntityViewRenderEvent.RenderFogEvent event) {
        if (!ModConfig.DISABLE_FOG.get()) return;

        // Make the ending fog extremely far away to effectively disable visual fog
        RenderSystem.m_157445_(999900.0F);
        RenderSystem.m_157443_(1000000.0F);
    }
}
