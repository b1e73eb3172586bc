package com.prirovik.events;

/**
 * An event that posts itself on the app's Bus.
 */
public class BaseEvent {
    public void post() {
        Bus.getInstance().post(this);
    }
}
