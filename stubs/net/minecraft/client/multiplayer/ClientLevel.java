// Stand-in for the game's world on the client.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.LevelAccessor;

public class ClientLevel implements LevelAccessor {

    @Override
    public boolean m_5776_() {
        return true;
    }
}
