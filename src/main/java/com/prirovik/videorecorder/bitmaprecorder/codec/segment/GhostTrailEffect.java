/*
 * Draws the present frame, then four earlier frames over it, with the oldest and faintest first.
 */
package com.prirovik.videorecorder.bitmaprecorder.codec.segment;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Ghost trail: four earlier frames, fainter the older, trail behind the present one.
 */
public class GhostTrailEffect extends RecordSegment {

    private final Paint trail = new Paint(Paint.FILTER_BITMAP_FLAG);

    @Override
    public void draw(Canvas canvas, int width, int height, int frame, FrameListSegment source) {
        drawBitmap(canvas, source.getFrame(frame), 0, 0, width, height, paint);
        // i runs from 4 down to 1, giving alphas 30, 40, 60 and 120 at 12, 9, 6 and 3 ticks back,
        // so nearer frames paint last and strongest.
        for (int i = 4; i > 0; i--) {
            trail.setAlpha(120 / i);
            drawBitmap(canvas, source.getFrame(frame - 3 * i), 0, 0, width, height, trail);
        }
    }
}
