/*
 * Draws the base segment over the frame, then the overlay picture through one clip per slat. Each
 * slat is a fixed share of the width or height. How much of each slat is open follows the range
 * value at the current progress, and the direction decides which edge of the slat it grows from.
 */
package com.prirovik.videorecorder.bitmaprecorder.codec.filters;

import android.graphics.Canvas;

import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;
import com.prirovik.videorecorder.bitmaprecorder.codec.effects.FenceEffect;

/**
 * The base segment with the overlay picture on top, seen through slats (blinds) that each keep the
 * range value of their width or height, collapsing toward the direction's side.
 */
public class FenceFilter extends EncodedFrame {

    private final EncodedFrame base;
    private final BitmapSource overlay;
    private final int slats;
    private FenceEffect.Direction direction = FenceEffect.Direction.ToLeft;

    public FenceFilter(EncodedFrame base, BitmapSource overlay, int slats) {
        this.base = base;
        this.overlay = overlay;
        this.slats = slats;
    }

    public void setDirection(FenceEffect.Direction direction) {
        this.direction = direction;
    }

    @Override
    protected void draw(Canvas canvas, int width, int height, float p) {
        base.setTarget(canvas, width, height);
        // Drives the base by this filter's own progress and duration, so the two run over the same
        // span; it is drawn first, underneath.
        base.handleFrame(Math.round(p * getDuration()), getDuration());
        boolean across = direction == FenceEffect.Direction.ToLeft || direction == FenceEffect.Direction.ToRight;
        boolean toEnd = direction == FenceEffect.Direction.ToRight || direction == FenceEffect.Direction.ToBottom;
        // Width 600 with 6 slats gives size 100; a range value of 0.4 opens 40 px of each slat. A
        // value of 1 shows the whole overlay and 0 shows none of it.
        float size = (across ? width : height) / (float) slats, open = value(p) * size;
        for (int i = 0; i < slats; i++) {
            // ToLeft and ToTop anchor the opening at the slat's start, giving 0 to 40; ToRight and
            // ToBottom anchor it at the end, giving 60 to 100.
            float start = toEnd ? (i + 1) * size - open : i * size;
            // Each clip is undone by restore before the next slat, or the clips would intersect
            // and hide everything.
            canvas.save();
            if (across) {
                canvas.clipRect(start, 0, start + open, height);
            } else {
                canvas.clipRect(0, start, width, start + open);
            }
            drawSource(canvas, overlay, width, height, 0, 0, 1, 0, 0, 1);
            canvas.restore();
        }
    }
}
