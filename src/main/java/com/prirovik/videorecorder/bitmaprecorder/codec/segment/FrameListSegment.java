package com.prirovik.videorecorder.bitmaprecorder.codec.segment;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.prirovik.videorecorder.bitmaprecorder.cache.BitmapCache;

import java.util.List;

/**
 * The video itself: its extracted frames spread evenly over the segment's frames (ticks), decoded
 * through a cache.
 */
public class FrameListSegment extends RecordSegment {

    private final List<RecordFrame> frames;
    private final BitmapCache cache;

    public FrameListSegment(List<RecordFrame> frames, BitmapCache cache) {
        this.frames = frames;
        this.cache = cache;
    }

    /**
     * The video frame shown at tick frame (held at the first and last), or null when there is none.
     */
    public Bitmap getFrame(int frame) {
        int count = frames.size(), ticks = Math.max(1, getEnd() - getStart());
        if (count == 0) {
            return null;
        }
        int index = (int) ((long) (frame - getStart()) * count / ticks);
        return cache.get(frames.get(Math.max(0, Math.min(count - 1, index))).getPath());
    }

    @Override
    public void draw(Canvas canvas, int width, int height, int frame, FrameListSegment source) {
        drawBitmap(canvas, getFrame(frame), 0, 0, width, height, paint);
    }

    public void release() {
        cache.clear();
    }
}
