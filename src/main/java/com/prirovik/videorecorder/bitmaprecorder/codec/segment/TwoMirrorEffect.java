/*
 * Fills the left half of the canvas with the left half of the frame, then draws it again mirrored
 * into the right half.
 */
package com.prirovik.videorecorder.bitmaprecorder.codec.segment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Two mirror: the left half of the frame, and its reflection as the right half.
 */
public class TwoMirrorEffect extends RecordSegment {

    @Override
    public void draw(Canvas canvas, int width, int height, int frame, FrameListSegment source) {
        Bitmap bitmap = source.getFrame(frame);
        if (bitmap != null) {
            // Integer halving drops the middle column of an odd-width bitmap.
            Rect half = new Rect(0, 0, bitmap.getWidth() / 2, bitmap.getHeight());
            RectF left = new RectF(0, 0, width / 2f, height);
            canvas.drawBitmap(bitmap, half, left, paint);
            canvas.save();
            // Flipping x about the canvas centre maps the left half onto the right.
            canvas.scale(-1, 1, width / 2f, 0);
            canvas.drawBitmap(bitmap, half, left, paint);
            canvas.restore();
        }
    }
}
