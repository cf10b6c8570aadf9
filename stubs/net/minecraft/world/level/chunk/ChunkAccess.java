// Stand-in for a game chunk.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public interface ChunkAccess {

    ChunkPos m_7697_();
}
