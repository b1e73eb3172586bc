package com.prirovik.videorecorder.bitmaprecorder.codec.segment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Blend: the frame where the effect began stays, and the moving frames are screened over it.
 */
public class BlendEffect extends RecordSegment {

    private final Paint screen = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlendEffect() {
        screen.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
    }

    @Override
    public void draw(Canvas canvas, int width, int height, int frame, FrameListSegment source) {
        drawBitmap(canvas, source.getFrame(getStart()), 0, 0, width, height, paint);
        drawBitmap(canvas, source.getFrame(frame), 0, 0, width, height, screen);
    }
}
