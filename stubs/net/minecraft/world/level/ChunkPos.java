// Stand-in for the game's chunk position.
package net.minecraft.world.level;

public class ChunkPos {

    private final int x, z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    /** x in the low 32 bits, z in the high 32. */
    public long m_45588_() {
        return (x & 0xFFFFFFFFL) | (long) z << 32;
    }
}
