/*
 * Callback for the end of a track, used by AudioPlayer on completion.
 */
package com.prirovik.music.player;

public interface PlaybackListener {
    void onCompletion();
}
