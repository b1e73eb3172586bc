/*
 * Turns a list of segments into one frame timeline for a recorder. getFrameCount adds up each
 * segment's frame count at the recorder's fps. drawFrame walks the same list in the same order,
 * subtracting each count until the frame falls inside one segment, and then draws that segment at
 * its local time.
 */
package com.prirovik.videorecorder.bitmaprecorder;

import android.graphics.Canvas;
import android.graphics.Color;

import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays segments one after another: each segment takes round(duration * fps / 1000) frames and
 * is drawn over black at its own time. Null segments are skipped.
 */
public class Encoder extends FrameRenderer {

    protected final List<EncodedFrame> segments = new ArrayList<>();

    /**
     * Replaces the segments with a copy of the list.
     */
    public void setSegments(List<EncodedFrame> list) {
        segments.clear();
        addSegments(list);
    }

    /**
     * Leaves exactly one segment, or none when effect is null.
     */
    public void setEffect(EncodedFrame effect) {
        segments.clear();
        addSegment(effect);
    }

    public void addSegment(EncodedFrame segment) {
        if (segment != null) {
            segments.add(segment);
        }
    }

    public void addSegments(List<EncodedFrame> list) {
        for (EncodedFrame segment : list) {
            addSegment(segment);
        }
    }

    public void addFrame(EncodedFrame segment) {
        addSegment(segment);
    }

    public void addFrames(List<EncodedFrame> list) {
        addSegments(list);
    }

    /**
     * Pushes the recorder's fps into the segment before counting, so counts and lookups agree;
     * this changes the segment's own fps.
     */
    private int frames(EncodedFrame segment) {
        segment.setFps(getFps());
        return segment.getFrameCount();
    }

    @Override
    public int getFrameCount() {
        int count = 0;
        for (EncodedFrame segment : segments) {
            count += frames(segment);
        }
        return count;
    }

    @Override
    public void drawFrame(Canvas canvas, int width, int height, int frame) {
        // Cleared first, so a frame past every segment, or with an empty list, stays black.
        canvas.drawColor(Color.BLACK);
        for (EncodedFrame segment : segments) {
            int n = frames(segment);
            if (frame < n) {
                segment.setTarget(canvas, width, height);
                // The local frame becomes ms from the segment's start, in long to avoid overflow;
                // at 30 fps, local frame 45 gives 1500 ms.
                segment.handleFrame((int) (frame * 1000L / getFps()), segment.getDuration());
                return;
            }
            // With segments of 30 and 60 frames, frame 40 skips the first and lands on frame 10 of
            // the second.
            frame -= n;
        }
    }
}
