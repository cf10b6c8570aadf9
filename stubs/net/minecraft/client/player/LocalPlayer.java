// Stand-in for the game's player on this client.
package net.minecraft.client.player;

import net.minecraft.world.entity.LivingEntity;

public class LocalPlayer extends LivingEntity {

    public LocalPlayer(double x, double y, double z) {
        super(x, y, z);
    }
}
