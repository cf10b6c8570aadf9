// Stand-in for Forge's event before the hand is drawn; canceled, it is not drawn.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderHandEvent extends Event {
}
