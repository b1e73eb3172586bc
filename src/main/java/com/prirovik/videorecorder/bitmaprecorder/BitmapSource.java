package com.prirovik.videorecorder.bitmaprecorder;

import android.graphics.Bitmap;

/**
 * A picture that effects draw, decoded on demand.
 */
public abstract class BitmapSource {

    /**
     * @return the picture for a frame of width x height (drawn stretched to the frame), or null
     */
    public abstract Bitmap getBitmap(int width, int height);
}
