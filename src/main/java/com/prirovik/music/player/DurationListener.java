package com.prirovik.music.player;

public interface DurationListener {
    /**
     * The track's length in milliseconds, once it is known.
     */
    void onDuration(int duration);
}
