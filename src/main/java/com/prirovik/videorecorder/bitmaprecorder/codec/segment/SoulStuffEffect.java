/*
 * Draws the frame, then a copy scaled up about the centre that grows and fades over each 15-tick
 * cycle.
 */
package com.prirovik.videorecorder.bitmaprecorder.codec.segment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Soul stuff: a fading copy of the frame grows out of it, twice a second.
 */
public class SoulStuffEffect extends RecordSegment {

    private final Paint soul = new Paint(Paint.FILTER_BITMAP_FLAG);

    @Override
    public void draw(Canvas canvas, int width, int height, int frame, FrameListSegment source) {
        Bitmap bitmap = source.getFrame(frame);
        drawBitmap(canvas, bitmap, 0, 0, width, height, paint);
        // p runs from 1/16 to 15/16, so tick 0 gives alpha 131 at scale 1.04 and tick 14 gives
        // alpha 8 at scale 1.56.
        float p = ((frame - getStart()) % 15 + 1) / 16f;
        soul.setAlpha((int) (140 * (1 - p)));
        canvas.save();
        canvas.scale(1 + 0.6f * p, 1 + 0.6f * p, width / 2f, height / 2f);
        drawBitmap(canvas, bitmap, 0, 0, width, height, soul);
        canvas.restore();
    }
}
