/*
 * Keeps one lazily created subclass of the greenrobot EventBus. On first creation it writes that
 * instance into EventBus's static defaultInstance field by reflection, so the library's default
 * lookup finds this bus. Static register and unregister helpers pass subscribers to the same
 * instance.
 */
package com.prirovik.events;

import de.greenrobot.event.EventBus;

public class Bus extends EventBus {

    private static Bus instance;

    public static synchronized Bus createInstance() {
        if (instance == null) {
            instance = new Bus();
            // This runs only on the first creation, inside the synchronized method, so the static
            // field is replaced once.
            registerDefaultInstance(instance);
        }
        return instance;
    }

    // Puts this bus into EventBus's static "defaultInstance" field via reflection.
    private static void registerDefaultInstance(Bus defaultInstance) {
        org.fest.reflect.core.Reflection.staticField("defaultInstance").ofType(EventBus.class).in(EventBus.class).set(defaultInstance);
    }

    public static Bus getInstance() {
        if (instance == null) {
            // Creates the bus on first use.
            createInstance();
        }
        return instance;
    }

    public static void registerListener(Object subscriber) {
        getInstance().register(subscriber);
    }

    public static void unregisterListener(Object subscriber) {
        getInstance().unregister(subscriber);
    }

}
