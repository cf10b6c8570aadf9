/*
 * Keeps a set of chunk position keys on the client and stores it in a text file, one decimal long
 * per line. On world load the set is cleared, the file path under the game directory is resolved
 * and saved keys are read back in. Each chunk load then adds its position key, and world unload
 * rewrites the whole file from the set. A save that runs before any load has resolved the path
 * does nothing, because cacheFile is still null.
 */
package com.example.examplemod;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "worldbeauty", value = Dist.CLIENT)
public class ChunkCacheManager {

    // Positions of chunks loaded on the client, persisted between sessions
    private static final Set<Long> persistentChunks = new HashSet<>();
    private static File cacheFile;

    @SubscribeEvent
    public static void onWorldLoad(WorldEvent.Load event) {
        // Events whose world is null or fails the m_5776_ check are ignored, so only worlds
        // passing that check reset or fill the cache.
        if (event.getWorld() == null || !event.getWorld().m_5776_()) return;

        // Reset cache on world join
        persistentChunks.clear();

        // Set up path for the cache
        initCacheFile();
        loadCacheFromDisk();
    }

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (event.getWorld() == null || !event.getWorld().m_5776_()) return;

        ChunkPos pos = event.getChunk().m_7697_();
        // The long from m_45588_ is what gets written, so it must round-trip through Long.toString
        // and Long.parseLong in the save and load methods.
        persistentChunks.add(pos.m_45588_());
    }

    @SubscribeEvent
    public static void onWorldUnload(WorldEvent.Unload event) {
        if (event.getWorld() == null || !event.getWorld().m_5776_()) return;
        saveCacheToDisk();
    }

    private static void initCacheFile() {
        try {
            // Any exception here leaves cacheFile at its previous value, which is null on first
            // use, and then both load and save return early.
            File gameDir = Minecraft.m_91087_().f_91069_;
            File modDir = new File(gameDir, "worldbeauty");
            if (!modDir.exists()) modDir.mkdirs();
            cacheFile = new File(modDir, "chunk_cache.dat");
        } catch (Exception e) {
            // ignore
        }
    }

    private static void loadCacheFromDisk() {
        if (cacheFile == null || !cacheFile.exists()) return;

        try (BufferedReader reader = new BufferedReader(new FileReader(cacheFile))) {
            String line;
            while ((line = reader.readLine()) != null) {
                try {
                    // A line that fails to parse, such as a blank one, is skipped on its own
                    // without stopping the rest of the read.
                    persistentChunks.add(Long.parseLong(line.trim()));
                } catch (NumberFormatException ignored) {}
            }
        } catch (Exception e) {
            // ignore
        }
    }

    private static void saveCacheToDisk() {
        if (cacheFile == null) return;

        // FileWriter truncates the file, so it ends up holding exactly the current set, including
        // the keys read back at world load.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(cacheFile))) {
            for (Long pos : persistentChunks) {
                writer.write(pos.toString());
                writer.newLine();
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
