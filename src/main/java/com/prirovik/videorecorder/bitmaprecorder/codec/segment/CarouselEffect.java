package com.prirovik.videorecorder.bitmaprecorder.codec.segment;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Carousel: the picture turns sideways round and round, one width a second.
 */
public class CarouselEffect extends RecordSegment {

    @Override
    public void draw(Canvas canvas, int width, int height, int frame, FrameListSegment source) {
        Bitmap bitmap = source.getFrame(frame);
        float x = (frame - getStart() + 1) % 30 * width / 30f;
        drawBitmap(canvas, bitmap, x - width, 0, x, height, paint);
        drawBitmap(canvas, bitmap, x, 0, x + width, height, paint);
    }
}
