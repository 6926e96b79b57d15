package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Forge's TickEvent: the client's tick. */
public class TickEvent extends Event {
    public static class ClientTickEvent extends TickEvent {
    }
}
