/*
 * Immutable pairing of an int event id with an optional payload; ApiCall posts these on the
 * EventBus, and subscribers branch on getId before casting getObject.
 */
package com.sylarel.academy.eventbus;

/**
 * The event posted on the EventBus: an id from EventConstant and the object it carries, which may
 * be null.
 */
public class EventObject {
    private final int id;
    private final Object object;

    public EventObject(int id, Object object) {
        this.id = id;
        this.object = object;
    }

    public int getId() {
        return id;
    }

    public Object getObject() {
        return object;
    }
}
