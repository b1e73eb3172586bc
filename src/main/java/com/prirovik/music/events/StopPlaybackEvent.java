package com.prirovik.music.events;

import com.prirovik.events.BaseEvent;

/**
 * Posted when the picker opens a detail pane: every music tab stops its playback.
 */
public class StopPlaybackEvent extends BaseEvent {
}
