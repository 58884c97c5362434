// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus (plain, for the finalmod tests).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    /** Returns true when the event ends up cancelled. */
    boolean post(Event event);
}
