// Stand-in for the game's camera; the host places it.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {

    private Vec3 position = new Vec3(0, 0, 0);
    private float pitch, yaw;

    /**
     * The game's camera is moved to follow an entity each frame; this stub's stays where set puts
     * it.
     */
    public void set(Vec3 position, float pitch, float yaw) {
        this.position = position;
        this.pitch = pitch;
        this.yaw = yaw;
    }

    public Vec3 m_90583_() {
        return position;
    }

    public float m_90589_() {
        return pitch;
    }

    public float m_90590_() {
        return yaw;
    }
}
