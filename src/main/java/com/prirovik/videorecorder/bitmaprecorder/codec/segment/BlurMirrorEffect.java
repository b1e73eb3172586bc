/*
 * Draws a blurred layer across the frame, then the frame itself inset over it. Frame numbers are
 * converted to ms at 30 per second for the blur.
 */
package com.prirovik.videorecorder.bitmaprecorder.codec.segment;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.prirovik.videorecorder.bitmaprecorder.effect.ScaledBlur;

/**
 * Blur mirror: the frame, smaller, over a blurred copy of itself that fills the picture.
 */
public class BlurMirrorEffect extends RecordSegment {

    private final ScaledBlur blur;

    public BlurMirrorEffect(ScaledBlur blur) {
        this.blur = blur;
    }

    @Override
    public void draw(Canvas canvas, int width, int height, int frame, FrameListSegment source) {
        Bitmap bitmap = source.getFrame(frame);
        if (bitmap != null) {
            // The absolute frame number is converted, so frame 45 gives 1500 ms; the segment's
            // span in frames gives the duration the same way.
            blur.draw(canvas, width, height, bitmap, frame * 1000 / 30, (getEnd() - getStart()) * 1000 / 30);
            // Insets by a sixth on each side, so on a 600-wide frame the picture covers 100 to
            // 500.
            drawBitmap(canvas, bitmap, width / 6f, height / 6f, width * 5 / 6f, height * 5 / 6f, paint);
        }
    }
}
