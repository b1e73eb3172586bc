/*
 * Process-wide holder for the clip handed to the effect screen: its pixel size, duration in
 * milliseconds, recorded frames and optional audio. The controller later turns the milliseconds
 * into frames.
 */
package com.prirovik.funimate.effect.state;

import com.prirovik.music.beans.Audio;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.RecordFrame;

import java.util.List;

public class EffectState {

    /**
     * Created lazily with a locked second check, so concurrent first calls get one instance.
     */
    private static EffectState instance;
    private int width;
    private int height;
    private long durationMs;
    private List<RecordFrame> frames;
    private Audio audio;

    private EffectState() {
    }

    public static EffectState getInstance() {
        if (instance == null) {
            synchronized (EffectState.class) {
                if (instance == null) {
                    instance = new EffectState();
                }
            }
        }
        return instance;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return durationMs;
    }

    public void setDuration(long duration) {
        this.durationMs = duration;
    }

    public List<RecordFrame> getFrames() {
        return frames;
    }

    public void setFrames(List<RecordFrame> frames) {
        this.frames = frames;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    /**
     * Clears the frame list in place before dropping it, so any other holder of the same list sees
     * it emptied.
     */
    public void reset() {
        width = 0;
        height = 0;
        durationMs = 0;
        if (frames != null) {
            frames.clear();
            frames = null;
        }
        audio = null;
    }
}
