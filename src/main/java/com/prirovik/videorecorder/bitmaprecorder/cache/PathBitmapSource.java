/*
 * Decodes a file into a bitmap of exactly the asked size, the whole picture fitted inside and the
 * rest transparent; null when the file is unreadable.
 */
package com.prirovik.videorecorder.bitmaprecorder.cache;

import android.graphics.Bitmap;

import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;

/**
 * A picture file, decoded whole inside the asked size.
 */
public class PathBitmapSource extends BitmapSource {

    private final String path;

    public PathBitmapSource(String path) {
        this.path = path;
    }

    @Override
    public Bitmap getBitmap(int width, int height) {
        return decode(path, width, height);
    }

    /**
     * An overridable hook, so a subclass can change the fit or decoding.
     */
    protected Bitmap decode(String path, int width, int height) {
        return BitmapScaleMode.CENTER_INSIDE.decode(path, width, height);
    }
}
