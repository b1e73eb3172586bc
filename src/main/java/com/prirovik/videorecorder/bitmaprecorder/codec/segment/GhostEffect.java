package com.prirovik.videorecorder.bitmaprecorder.codec.segment;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Ghost: the frame of a third of a second before shows through the present one, half transparent.
 */
public class GhostEffect extends RecordSegment {

    private final Paint ghost = new Paint(Paint.FILTER_BITMAP_FLAG);

    @Override
    public void draw(Canvas canvas, int width, int height, int frame, FrameListSegment source) {
        drawBitmap(canvas, source.getFrame(frame), 0, 0, width, height, paint);
        ghost.setAlpha(128);
        drawBitmap(canvas, source.getFrame(frame - 10), 0, 0, width, height, ghost);
    }
}
