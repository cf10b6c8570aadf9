// Stand-in for the game's world access.
package net.minecraft.world.level;

public interface LevelAccessor {

    /** Whether this world is the client's. */
    boolean m_5776_();
}
