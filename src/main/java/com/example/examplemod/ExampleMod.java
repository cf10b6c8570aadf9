/*
 * Mod entry point for id worldbeauty. The constructor registers the client config and subscribes
 * this instance to the mod bus. When client setup is posted, onClientSetup wires the zoom keys and
 * six optimizer handlers onto the game bus.
 */
package com.example.examplemod;

import com.example.examplemod.opt.ChunkThreadsOptimizer;
import com.example.examplemod.opt.CpuOptimizer;
import com.example.examplemod.opt.EntityCuller;
import com.example.examplemod.opt.FogOptimizer;
import com.example.examplemod.opt.MemoryCleaner;
import com.example.examplemod.opt.ParticleOptimizer;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("worldbeauty")
public class ExampleMod {

    public ExampleMod() {
        // The spec is registered before any handler exists, so the config values are in place when
        // the handlers first read them.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, com.example.examplemod.opt.ModConfig.SPEC);
        // The instance is registered rather than the class, so the non-static onClientSetup is
        // subscribed.
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
    }

    /**
     * The opt handlers go on the game bus here rather than in the constructor: that keeps client
     * classes off a dedicated server, and puts them after the annotated classes.
     */
    @SubscribeEvent
    public void onClientSetup(FMLClientSetupEvent event) {
        ZoomHandler.registerKeys(event);
        // Each optimizer is registered as one instance, so its non-static handlers subscribe and
        // any counter it keeps, such as MemoryCleaner's tick count, lives in that object.
        MinecraftForge.EVENT_BUS.register(new ChunkThreadsOptimizer());
        MinecraftForge.EVENT_BUS.register(new CpuOptimizer());
        MinecraftForge.EVENT_BUS.register(new EntityCuller());
        MinecraftForge.EVENT_BUS.register(new FogOptimizer());
        MinecraftForge.EVENT_BUS.register(new ParticleOptimizer());
        MinecraftForge.EVENT_BUS.register(new MemoryCleaner());
    }
}
