// Stand-in for Forge's key registry: it keeps the keys the game would list.
package net.minecraftforge.fmlclient.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public class ClientRegistry {

    public static final List<KeyMapping> KEYS = new ArrayList<>();

    public static void registerKeyBinding(KeyMapping key) {
        KEYS.add(key);
    }
}
