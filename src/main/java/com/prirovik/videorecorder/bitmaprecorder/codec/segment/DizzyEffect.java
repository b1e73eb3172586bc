/*
 * Draws the current frame twice, each time enlarged 1.4 times about the centre and rotated by
 * opposite angles. The first pass is opaque and the second uses a translucent paint.
 */
package com.prirovik.videorecorder.bitmaprecorder.codec.segment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Dizzy: the enlarged picture sways round its centre, a faint copy swaying the other way.
 */
public class DizzyEffect extends RecordSegment {

    private final Paint faint = new Paint(Paint.FILTER_BITMAP_FLAG);

    @Override
    public void draw(Canvas canvas, int width, int height, int frame, FrameListSegment source) {
        Bitmap bitmap = source.getFrame(frame);
        // Swings between -12 and 12 degrees once every 30 frames; 7.5 frames after the start the
        // angle is 12.
        float angle = 12 * (float) Math.sin(2 * Math.PI * (frame - getStart()) / 30);
        // Alpha 90 out of 255 for the second pass only; the first pass uses the shared paint.
        faint.setAlpha(90);
        for (int i = 0; i < 2; i++) {
            canvas.save();
            canvas.rotate(i == 0 ? angle : -angle, width / 2f, height / 2f);
            canvas.scale(1.4f, 1.4f, width / 2f, height / 2f);
            drawBitmap(canvas, bitmap, 0, 0, width, height, i == 0 ? paint : faint);
            canvas.restore();
        }
    }
}
