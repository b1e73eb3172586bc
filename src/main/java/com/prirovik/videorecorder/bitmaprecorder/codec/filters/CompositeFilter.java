/*
 * Plays child segments in sequence. It subtracts each child's duration from the time until the
 * time falls inside one child. That child gets this filter's target canvas and is drawn at its
 * local time.
 */
package com.prirovik.videorecorder.bitmaprecorder.codec.filters;

import android.graphics.Canvas;

import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * Segments played one after another; the duration is their sum.
 */
public class CompositeFilter extends EncodedFrame {

    private final List<EncodedFrame> children = new ArrayList<>();

    public void add(EncodedFrame frame) {
        children.add(frame);
    }

    @Override
    public int getDuration() {
        int duration = 0;
        for (EncodedFrame child : children) {
            duration += child.getDuration();
        }
        return duration;
    }

    @Override
    public boolean handleFrame(int time, int duration) {
        EncodedFrame last = null;
        for (EncodedFrame child : children) {
            last = child;
            // With children of 1000 and 2000 ms, time 1500 skips the first and draws the second at
            // 500.
            if (time < child.getDuration()) {
                break;
            }
            time -= child.getDuration();
        }
        // An empty list draws nothing.
        if (last == null) {
            return false;
        }
        last.setTarget(canvas, width, height);
        // Past the total, the last child keeps the leftover time; it is clamped so that child
        // shows its end state, and false is returned.
        last.handleFrame(Math.min(time, last.getDuration()), last.getDuration());
        return time < last.getDuration();
    }

    @Override
    protected void draw(Canvas canvas, int width, int height, float progress) {
    }
}
