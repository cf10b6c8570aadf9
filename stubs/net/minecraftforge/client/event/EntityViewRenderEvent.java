// Stand-in for Forge's view events.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class EntityViewRenderEvent extends Event {

    public static class RenderFogEvent extends EntityViewRenderEvent {
    }
}
