package com.prirovik.videorecorder.bitmaprecorder.cache;

import android.graphics.Bitmap;

/**
 * Decodes pictures by path for a BitmapSourceFactory, in its own size and fit.
 */
public interface BitmapDecoder {
    Bitmap decode(String path);
}
