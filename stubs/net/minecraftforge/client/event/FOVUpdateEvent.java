// Stand-in for Forge's event that asks for the field of view.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class FOVUpdateEvent extends Event {

    private final float fov;
    private float newfov;

    public FOVUpdateEvent(float fov) {
        this.fov = fov;
        this.newfov = fov;
    }

    public float getFov() {
        return fov;
    }

    public float getNewfov() {
        return newfov;
    }

    public void setNewfov(float newfov) {
        this.newfov = newfov;
    }
}
