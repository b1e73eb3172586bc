package com.prirovik.videorecorder.bitmaprecorder.codec;

import android.graphics.Canvas;

import com.prirovik.videorecorder.bitmaprecorder.codec.segment.FrameListSegment;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.RecordSegment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A video of duration frames (ticks, 30 a second): the frames of its FrameListSegment, and effect
 * segments over ranges of them. Where effects overlap, the one added last is drawn.
 */
public class FrameSequence {

    private final List<RecordSegment> effects = new CopyOnWriteArrayList<>();
    private FrameListSegment frames;
    private RecordSegment open;
    private int duration;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * A FrameListSegment becomes the video over the whole duration; any other segment is an effect,
     * open until endSegment.
     */
    public void addSegment(RecordSegment segment) {
        if (segment instanceof FrameListSegment) {
            frames = (FrameListSegment) segment;
            frames.setStartFrame(0);
            frames.setEndFrame(duration);
        } else {
            effects.add(segment);
            open = segment;
        }
    }

    /**
     * Closes the open effect at its end frame; one that covers no frame is dropped.
     */
    public void endSegment() {
        if (open != null && open.getEnd() <= open.getStart()) {
            effects.remove(open);
        }
        open = null;
    }

    /**
     * The effect segments, in the order added (the video's own FrameListSegment is not among them).
     */
    public List<RecordSegment> getSegments() {
        return effects;
    }

    public void draw(Canvas canvas, int width, int height, int frame) {
        if (frames == null) {
            return;
        }
        RecordSegment segment = frames;
        for (RecordSegment effect : effects) {
            if (frame >= effect.getStart() && frame < effect.getEnd()) {
                segment = effect;
            }
        }
        segment.draw(canvas, width, height, frame, frames);
    }

    public void release() {
        if (frames != null) {
            frames.release();
        }
    }
}
