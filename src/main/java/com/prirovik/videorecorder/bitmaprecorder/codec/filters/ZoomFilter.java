package com.prirovik.videorecorder.bitmaprecorder.codec.filters;

import android.graphics.Canvas;
import android.graphics.Path;

import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;

/**
 * The base segment with the overlay picture on top, seen through a centred circle whose radius is
 * the range value times half the frame's longer side.
 */
public class ZoomFilter extends EncodedFrame {

    private final EncodedFrame base;
    private final BitmapSource overlay;
    private final Path circle = new Path();

    public ZoomFilter(EncodedFrame base, BitmapSource overlay) {
        this.base = base;
        this.overlay = overlay;
    }

    @Override
    protected void draw(Canvas canvas, int width, int height, float p) {
        base.setTarget(canvas, width, height);
        base.handleFrame(Math.round(p * getDuration()), getDuration());
        circle.reset();
        circle.addCircle(width / 2f, height / 2f, value(p) * Math.max(width, height) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        drawSource(canvas, overlay, width, height, 0, 0, 1, 0, 0, 1);
        canvas.restore();
    }
}
