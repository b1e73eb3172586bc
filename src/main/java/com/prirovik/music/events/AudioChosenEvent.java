package com.prirovik.music.events;

import com.prirovik.events.BaseEvent;
import com.prirovik.music.beans.Audio;

/**
 * The user chose this track: execute() posts it on the Bus, and the picker returns it.
 */
public class AudioChosenEvent extends BaseEvent {
    private final Audio music;

    public AudioChosenEvent(Audio music) {
        this.music = music;
    }

    public void execute() {
        post();
    }

    public Audio getMusic() {
        return music;
    }
}
