/*
 * Event type with no fields or behaviour beyond what BaseEvent provides.
 */
package com.sysazo.video.slide.effect.maker.photo.video.event;

import com.prirovik.events.BaseEvent;

public class VideoEvents extends BaseEvent {
}
