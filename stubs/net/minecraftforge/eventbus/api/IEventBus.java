// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {

    /** A class subscribes its static @SubscribeEvent methods, an instance its own. */
    void register(Object target);

    /** Calls each listener that takes the event, in registration order, until it is canceled. */
    boolean post(Event event);
}
