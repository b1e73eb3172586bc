/*
 * Draws the frame as a grey negative through a colour matrix.
 */
package com.prirovik.videorecorder.bitmaprecorder.codec.segment;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * X-ray: the frame as a grey negative.
 */
public class XRayEffect extends RecordSegment {

    /**
     * Each colour channel becomes 255 minus the same weighted sum, so white maps to 0 and black to
     * 255; alpha is kept.
     */
    private final Paint negative = colorPaint(
            -0.3f, -0.59f, -0.11f, 0, 255,
            -0.3f, -0.59f, -0.11f, 0, 255,
            -0.3f, -0.59f, -0.11f, 0, 255,
            0, 0, 0, 1, 0);

    @Override
    public void draw(Canvas canvas, int width, int height, int frame, FrameListSegment source) {
        drawBitmap(canvas, source.getFrame(frame), 0, 0, width, height, negative);
    }
}
