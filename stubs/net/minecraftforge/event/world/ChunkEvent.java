// Stand-in for Forge's chunk events.
package net.minecraftforge.event.world;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;

public class ChunkEvent extends WorldEvent {

    private final ChunkAccess chunk;

    public ChunkEvent(LevelAccessor world, ChunkAccess chunk) {
        super(world);
        this.chunk = chunk;
    }

    public ChunkAccess getChunk() {
        return chunk;
    }

    /**
     * Forge also has ChunkEvent.Unload; this stub has only Load.
     */
    public static class Load extends ChunkEvent {
        public Load(LevelAccessor world, ChunkAccess chunk) {
            super(world, chunk);
        }
    }
}
