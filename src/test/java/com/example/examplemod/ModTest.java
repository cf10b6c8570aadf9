/*
 * Builds one client over a temporary game folder, with a player at (0, 64, 0) and a client world.
 * Each test posts game events and then checks what the mod's handlers leave behind: options, fog,
 * the chunk cache file, or whether an event came back canceled. All tests share one bus, client
 * and config. A test that turns a config value off sets it true again before it ends.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.example.examplemod.opt.ModConfig;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.GraphicsStatus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelAccessor;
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

/** Loads the mod once through the stand-in loader, as the game does, then posts what the game would. */
class ModTest {

    /**
     * The game bus the mod's handlers sit on; post returns whether a handler canceled the event,
     * which the cull, scroll and hand checks use.
     */
    static final IEventBus BUS = MinecraftForge.EVENT_BUS;
    @TempDir
    static File gameDir;
    static Minecraft mc;

    @BeforeAll
    static void load() throws Exception {
        mc = new Minecraft(gameDir);
        ModLoader.load();
        // Player and world are set only after loading, so mod setup runs with both still null; the
        // culling test measures from this player.
        mc.f_91074_ = new LocalPlayer(0, 64, 0);
        mc.f_91073_ = new ClientLevel();
    }

    /**
     * One game tick is a START then an END client tick; MemoryCleaner acts only on END, so count
     * ticks give it count steps.
     */
    static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    /**
     * Posts a world load, one chunk load and a world unload, in that order; the lambda implements
     * ChunkAccess, whose one method returns the chunk position.
     */
    static void visit(LevelAccessor world, int chunkX, int chunkZ) {
        BUS.post(new WorldEvent.Load(world));
        BUS.post(new ChunkEvent.Load(world, () -> new ChunkPos(chunkX, chunkZ)));
        BUS.post(new WorldEvent.Unload(world));
    }

    /**
     * The cache is expected to hold each chunk as the decimal form of its packed long, one per
     * line; (1, 2) packs to 1 + (2 << 32) = 8589934593.
     */
    static String packed(int chunkX, int chunkZ) {
        return String.valueOf(new ChunkPos(chunkX, chunkZ).m_45588_());
    }

    @Test
    void chunkCacheIsWrittenOnUnloadAndReadBackOnLoad() throws Exception {
        Path file = gameDir.toPath().resolve("worldbeauty/chunk_cache.dat");
        visit(mc.f_91073_, 1, 2);
        assertEquals(Set.of(packed(1, 2)), Set.copyOf(Files.readAllLines(file)));

        // A line that is not a number is added; after the next visit the file holds only the two
        // positions, so such lines must be dropped.
        Files.writeString(file, "not a chunk\n", StandardOpenOption.APPEND);
        visit(mc.f_91073_, 3, 4);
        Set<String> both = Set.of(packed(1, 2), packed(3, 4));
        assertEquals(both, Set.copyOf(Files.readAllLines(file)));

        // This world's m_5776_ gives false, so it is not the client's, and its chunk (5, 6) must
        // leave the file as it was.
        visit(() -> false, 5, 6);
        assertEquals(both, Set.copyOf(Files.readAllLines(file)));
    }

    /**
     * Forcing FAST must happen only once: after the player sets FANCY again, later ticks keep it.
     */
    @Test
    void graphicsAreForcedToFastOnce() {
        ticks(1);
        assertEquals(GraphicsStatus.FAST, mc.f_91066_.f_92115_);
        mc.f_91066_.f_92115_ = GraphicsStatus.FANCY;
        ticks(1);
        assertEquals(GraphicsStatus.FANCY, mc.f_91066_.f_92115_);
    }

    @Test
    void fpsLimitDropsInBackgroundAndComesBack() {
        // With the CPU saver on, an unfocused window is expected to cap FPS at 15, and with it off
        // at 10; regaining focus restores the user's 120 in both cases.
        for (boolean cpuSaver : new boolean[] {true, false}) {
            ModConfig.ENABLE_CPU_SAVER.set(cpuSaver);
            mc.f_91066_.f_92113_ = 120;
            mc.focused = false;
            ticks(1);
            assertEquals(cpuSaver ? 15 : 10, mc.f_91066_.f_92113_);
            mc.focused = true;
            ticks(1);
            assertEquals(120, mc.f_91066_.f_92113_);
        }
        ModConfig.ENABLE_CPU_SAVER.set(true);
    }

    /**
     * newfov starts at the 70 given, so if no handler changes it this returns 70.
     */
    static float fov() {
        FOVUpdateEvent event = new FOVUpdateEvent(70);
        BUS.post(event);
        return event.getNewfov();
    }

    static void scroll(double delta, int times) {
        for (int i = 0; i < times; i++) assertTrue(BUS.post(new InputEvent.MouseScrollEvent(delta)));
    }

    @Test
    void zoomKeyEasesFovScrollsWithinBoundsAndHidesHand() {
        assertTrue(ClientRegistry.KEYS.contains(ZoomHandler.zoomKey));
        ZoomHandler.zoomKey.setDown(true);
        ticks(1);
        // One tick in, FOV is part way, 70 × 0.775 = 54.25; 40 ticks later it has settled at 17.5,
        // a 4× zoom.
        assertEquals(70 * 0.775f, fov(), 0.01);
        ticks(40);
        assertEquals(70 / 4f, fov(), 0.01);
        assertTrue(BUS.post(new RenderHandEvent()));

        // Sixty scrolls up reach the 50× cap (FOV 1.4) and sixty down reach the 1.5× floor (FOV
        // about 46.7); the 40 ticks after each let FOV settle.
        scroll(1, 60);
        ticks(40);
        assertEquals(70 / 50f, fov(), 0.01);
        scroll(-1, 60);
        ticks(40);
        assertEquals(70 / 1.5f, fov(), 0.01);

        ZoomHandler.zoomKey.setDown(false);
        ticks(1);
        // With the key up, scroll and hand events go through uncanceled.
        assertFalse(BUS.post(new InputEvent.MouseScrollEvent(1)));
        assertFalse(BUS.post(new RenderHandEvent()));
    }

    static boolean culled(LivingEntity entity) {
        return BUS.post(new RenderLivingEvent.Pre<>(entity));
    }

    @Test
    void farMobsAndMobsBehindTheCameraAreCulled() {
        // The camera ahead of the player, looking along +z
        mc.f_91063_.m_109153_().set(new Vec3(0, 64, 10), 0, 0);
        // The camera at z 10 looks along +z: a mob 5 ahead is drawn, the player 10 behind is drawn
        // anyway, a mob 5 behind is culled, and one 90 ahead is culled for distance.
        assertFalse(culled(new LivingEntity(0, 64, 15)));
        assertFalse(culled(mc.f_91074_));
        assertTrue(culled(new LivingEntity(0, 64, 5)));
        assertTrue(culled(new LivingEntity(0, 64, 100)));

        ModConfig.ENABLE_ENTITY_CULLING.set(false);
        assertFalse(culled(new LivingEntity(0, 64, 100)));
        ModConfig.ENABLE_ENTITY_CULLING.set(true);
    }

    @Test
    void fogIsPushedOutOfSight() {
        BUS.post(new EntityViewRenderEvent.RenderFogEvent());
        assertEquals(999900f, RenderSystem.fogStart);
        assertEquals(1000000f, RenderSystem.fogEnd);

        RenderSystem.fogStart = RenderSystem.fogEnd = 0;
        ModConfig.DISABLE_FOG.set(false);
        BUS.post(new EntityViewRenderEvent.RenderFogEvent());
        // With fog handling off, the event must leave the zeroed end alone.
        assertEquals(0f, RenderSystem.fogEnd);
        ModConfig.DISABLE_FOG.set(true);
    }

    /**
     * Thread.sleep waits at least millisApart, so frames 50 ms apart come at most 20 a second,
     * under 40, and frames 1 ms apart at most 1000 a second, which stays above 50 in practice.
     */
    static void frames(int count, long millisApart) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
            Thread.sleep(millisApart);
        }
    }

    @Test
    void particlesDropBelow40FpsAndComeBackAt50() throws InterruptedException {
        frames(23, 50);
        ticks(40);
        assertEquals(ParticleStatus.MINIMAL, mc.f_91066_.f_92073_);
        frames(1100, 1);
        ticks(40);
        assertEquals(ParticleStatus.ALL, mc.f_91066_.f_92073_);
    }

    /**
     * A collector that cannot count reports -1 every time, so it does not change the difference
     * between two calls.
     */
    static long collections() {
        return ManagementFactory.getGarbageCollectorMXBeans().stream()
                .mapToLong(GarbageCollectorMXBean::getCollectionCount).sum();
    }

    @Test
    void heapFullPast85PercentIsCollectedEvery100Ticks() {
        Runtime runtime = Runtime.getRuntime();
        List<byte[]> filler = new ArrayList<>();
        System.gc();
        // Room to reach 90% of the maximum heap; for example, a 1000 MB maximum with 100 MB used
        // gives 800 MB of 4 KiB arrays, ending above the 85% limit.
        long room = (long) (runtime.maxMemory() * 0.9) - (runtime.totalMemory() - runtime.freeMemory());
        for (long filled = 0; filled < room; filled += 1 << 12) filler.add(new byte[1 << 12]);
        // Collecting here clears garbage, so the count before the ticks starts from a settled
        // heap.
        System.gc();

        // With the cleaner off, 100 ticks must cause no collection at all.
        ModConfig.ENABLE_MEMORY_CLEANER.set(false);
        long before = collections();
        ticks(100);
        assertEquals(before, collections());

        ModConfig.ENABLE_MEMORY_CLEANER.set(true);
        // The cleaner's counter stays in 0..99 between ticks, so 100 more ticks always reach 100
        // once and trigger its check.
        ticks(100);
        assertTrue(collections() > before);
        filler.clear();
    }
}
