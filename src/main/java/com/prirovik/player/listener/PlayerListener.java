package com.prirovik.player.listener;

/**
 * Player events; override the ones needed.
 */
public class PlayerListener {
    public void onPrepared() {
    }

    /**
     * Playback started; duration in milliseconds.
     */
    public void onPlaying(int duration) {
    }

    public void onCompletion() {
    }
}
