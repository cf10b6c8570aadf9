// Stand-in for a game entity: a position, a size and what it rides.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {

    public Vec3 position;
    public Entity vehicle;
    public float width = 0.6F, height = 1.8F;

    public Entity(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public double m_20185_() {
        return position.x;
    }

    public double m_20186_() {
        return position.y;
    }

    public double m_20189_() {
        return position.z;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public float m_20205_() {
        return width;
    }

    public float m_20206_() {
        return height;
    }

    /** Whether this and the other ride the same vehicle. */
    public boolean m_20363_(Entity other) {
        return vehicle != null && vehicle == other.vehicle;
    }

    /** Whether the other rides this. */
    public boolean m_20365_(Entity other) {
        return other.vehicle == this;
    }
}
