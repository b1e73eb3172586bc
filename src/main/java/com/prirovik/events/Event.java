/*
 * A BaseEvent with no data, posted on the Bus as is.
 */
package com.prirovik.events;

public class Event extends BaseEvent {
}
