/*
 * Wraps one MediaPlayer and tracks it with two flags: prepared, set by the async prepare callback,
 * and playWhenPrepared, set by an early play() and cleared by pause() and release(). Subclasses
 * override onPlayerPrepared and onPlayerCompletion, whose default versions forward to an optional
 * PlayerListener.
 */
package com.prirovik.player;

import android.media.MediaPlayer;
import android.util.Log;

import com.prirovik.player.listener.PlayerListener;

/**
 * Plays one audio file (or URL) with MediaPlayer. It prepares in the background at once; play()
 * before that starts as soon as it is prepared. stop() rewinds, so play() starts over. A source
 * that can't be opened makes every call a no-op.
 */
public class MusicPlayer {
    private static final String TAG = "MusicPlayer";

    private MediaPlayer player;
    private PlayerListener listener;
    private boolean prepared;
    private boolean playWhenPrepared;

    public MusicPlayer(String path) {
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // prepared is set before the hook, so overrides can already call getDuration()
                    // and seekTo().
                    prepared = true;
                    onPlayerPrepared();
                    if (playWhenPrepared) {
                        play();
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onPlayerCompletion();
                }
            });
            // Both callbacks are registered before prepareAsync starts, so the prepared event is
            // not missed.
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "can't play " + path, e);
            // release() nulls the player, which makes play() return early and keeps prepared false
            // for the other calls.
            release();
        }
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    protected void onPlayerPrepared() {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    protected void onPlayerCompletion() {
        if (listener != null) {
            listener.onCompletion();
        }
    }

    public void play() {
        if (player == null) {
            return;
        }
        if (!prepared) {
            playWhenPrepared = true;
        } else if (!player.isPlaying()) {
            player.start();
            if (listener != null) {
                listener.onPlaying(player.getDuration());
            }
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        pause();
        if (prepared) {
            // The seek runs only once prepared; before that, the pause above just cancels a
            // pending start.
            player.seekTo(0);
        }
    }

    /**
     * In milliseconds; 0 until prepared.
     */
    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public void seekTo(int ms) {
        if (prepared) {
            player.seekTo(ms);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Resetting both flags keeps pause, stop, seekTo and getDuration away from the released
        // player.
        prepared = false;
        playWhenPrepared = false;
    }
}
