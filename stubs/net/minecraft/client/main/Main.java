// Stand-in for the game's start: it loads the mod as Forge does, plays a short session in the
// game's place, and prints what the mod changed after each step.
package net.minecraft.client.main;

import java.io.File;
import java.nio.file.Files;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fmlclient.registry.ClientRegistry;

public class Main {

    private static final IEventBus BUS = MinecraftForge.EVENT_BUS;

    /**
     * Unlike the game's Main, args are never read and no window or game loop starts.
     */
    public static void main(String[] args) throws Exception {
        // The game takes its folder from launch arguments; here it is always run, relative to the
        // working directory.
        Minecraft mc = new Minecraft(new File("run"));
        Options options = mc.f_91066_;
        ModLoader.load();
        System.out.println("Mod loaded; keys registered: " + ClientRegistry.KEYS.get(0).name);
        printOptions("Options at start", options);

        mc.f_91074_ = new LocalPlayer(0, 64, 0);
        mc.f_91073_ = new ClientLevel();
        BUS.post(new WorldEvent.Load(mc.f_91073_));
        for (int x = 0; x < 3; x++) {
            ChunkPos pos = new ChunkPos(x, -x);
            BUS.post(new ChunkEvent.Load(mc.f_91073_, () -> pos));
        }
        System.out.println("Joined a world and loaded 3 chunks");

        // 40 ticks with a frame after each, about 30 frames a second
        for (int i = 0; i < 40; i++) {
            tick(TickEvent.ClientTickEvent::new);
            tick(TickEvent.RenderTickEvent::new);
            Thread.sleep(30);
        }
        printOptions("After 40 ticks at about 30 FPS", options);

        mc.focused = false;
        tick(TickEvent.ClientTickEvent::new);
        System.out.println("Window lost focus: FPS limit " + options.f_92113_);
        mc.focused = true;
        tick(TickEvent.ClientTickEvent::new);
        System.out.println("Window regained focus: FPS limit " + options.f_92113_);

        ClientRegistry.KEYS.get(0).setDown(true);
        for (int i = 0; i < 20; i++) tick(TickEvent.ClientTickEvent::new);
        boolean scrollTaken = BUS.post(new InputEvent.MouseScrollEvent(1));
        for (int i = 0; i < 20; i++) tick(TickEvent.ClientTickEvent::new);
        FOVUpdateEvent fov = new FOVUpdateEvent(70);
        BUS.post(fov);
        System.out.printf("Zoom key held, scrolled up (taken by the mod: %b): FOV 70 -> %.1f, hand hidden: %b%n",
                scrollTaken, fov.getNewfov(), BUS.post(new RenderHandEvent()));
        ClientRegistry.KEYS.get(0).setDown(false);
        for (int i = 0; i < 40; i++) tick(TickEvent.ClientTickEvent::new);

        mc.f_91063_.m_109153_().set(new Vec3(0, 65.6, 0), 0, 0);
        System.out.println("Mob 5 blocks in front culled: " + BUS.post(new RenderLivingEvent.Pre<>(new LivingEntity(0, 64, 5))));
        System.out.println("Mob 100 blocks away culled: " + BUS.post(new RenderLivingEvent.Pre<>(new LivingEntity(0, 64, 100))));

        BUS.post(new EntityViewRenderEvent.RenderFogEvent());
        System.out.println("Fog from " + RenderSystem.fogStart + " to " + RenderSystem.fogEnd);

        BUS.post(new WorldEvent.Unload(mc.f_91073_));
        mc.f_91073_ = null;
        mc.f_91074_ = null;
        System.out.println("Left the world; chunk cache: "
                + Files.readAllLines(new File(mc.f_91069_, "worldbeauty/chunk_cache.dat").toPath()));
    }

    private static void tick(java.util.function.Function<TickEvent.Phase, TickEvent> event) {
        BUS.post(event.apply(TickEvent.Phase.START));
        BUS.post(event.apply(TickEvent.Phase.END));
    }

    private static void printOptions(String when, Options options) {
        System.out.println(when + ": FPS limit " + options.f_92113_ + ", graphics " + options.f_92115_
                + ", particles " + options.f_92073_);
    }
}
