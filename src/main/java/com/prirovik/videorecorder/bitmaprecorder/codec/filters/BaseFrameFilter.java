package com.prirovik.videorecorder.bitmaprecorder.codec.filters;

import android.graphics.Canvas;

import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * Segments drawn together, in the order added (first at the bottom), each at the same time held
 * at its own end; the duration is the longest one.
 */
public class BaseFrameFilter extends EncodedFrame {

    protected final List<EncodedFrame> children = new ArrayList<>();

    public void add(EncodedFrame frame) {
        children.add(frame);
    }

    @Override
    public int getDuration() {
        int duration = super.getDuration();
        for (EncodedFrame child : children) {
            duration = Math.max(duration, child.getDuration());
        }
        return duration;
    }

    @Override
    public boolean handleFrame(int time, int duration) {
        for (EncodedFrame child : children) {
            child.setTarget(canvas, width, height);
            child.handleFrame(Math.min(time, child.getDuration()), child.getDuration());
        }
        return time < duration;
    }

    @Override
    protected void draw(Canvas canvas, int width, int height, float progress) {
    }
}
