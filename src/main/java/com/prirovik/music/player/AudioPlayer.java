/*
 * Hooks into MusicPlayer's prepare and completion events, first letting the base class notify its
 * own listener and then calling the matching optional listener here; either listener may be null.
 */
package com.prirovik.music.player;

import com.prirovik.player.MusicPlayer;

/**
 * A MusicPlayer that reports the track's length once prepared and the end of playback.
 */
public class AudioPlayer extends MusicPlayer {
    private PlaybackListener playbackListener;
    private DurationListener durationListener;

    public AudioPlayer(String path) {
        super(path);
    }

    public void setListener(PlaybackListener listener) {
        this.playbackListener = listener;
    }

    public void setDurationListener(DurationListener listener) {
        this.durationListener = listener;
    }

    @Override
    protected void onPlayerPrepared() {
        super.onPlayerPrepared();
        if (durationListener != null) {
            // getDuration() is already real here, because MusicPlayer sets prepared before it
            // calls this hook.
            durationListener.onDuration(getDuration());
        }
    }

    @Override
    protected void onPlayerCompletion() {
        super.onPlayerCompletion();
        if (playbackListener != null) {
            playbackListener.onCompletion();
        }
    }

    /**
     * Plays again from the start.
     */
    public void replay() {
        // stop() pauses and seeks to 0, so play() starts from the beginning; before preparation,
        // stop() only cancels a pending start and play() waits for preparation.
        stop();
        play();
    }
}
