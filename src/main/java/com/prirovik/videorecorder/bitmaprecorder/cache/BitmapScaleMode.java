package com.prirovik.videorecorder.bitmaprecorder.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * How a picture is fitted into a width x height bitmap: whole inside it (the rest transparent), or
 * filling it with the overflow cropped.
 */
public enum BitmapScaleMode {
    CENTER_INSIDE, CENTER_CROP;

    /**
     * Decodes a file, subsampled near the size, into a width x height bitmap; null if unreadable.
     */
    public Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float sx = width / (float) decoded.getWidth(), sy = height / (float) decoded.getHeight();
        float scale = this == CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
        float w = decoded.getWidth() * scale, h = decoded.getHeight() * scale;
        RectF dst = new RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
        new Canvas(result).drawBitmap(decoded, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        decoded.recycle();
        return result;
    }
}
