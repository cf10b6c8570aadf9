// Stand-in for a living game entity, such as a mob.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {

    public LivingEntity(double x, double y, double z) {
        super(x, y, z);
    }
}
