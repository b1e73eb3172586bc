/*
 * Draws a bitmap from a BitmapSource stretched over the sticker's bounds, requesting it at the
 * bounds' size.
 */
package com.prirovik.videorecorder.bitmaprecorder.compose.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;

/**
 * A picture stretched over its bounds.
 */
public class ImageSticker extends Sticker {

    private BitmapSource source;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public void setBitmapSource(BitmapSource source) {
        this.source = source;
    }

    /**
     * In degrees.
     */
    public void setRotation(float rotation) {
        // Sticker.draw turns the content about the bounds' centre by this angle.
        this.rotation = rotation;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // With no source, or a null bitmap from it, nothing is drawn.
        Bitmap bitmap = source == null ? null : source.getBitmap(bounds.width(), bounds.height());
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, bounds, paint);
        }
    }
}
