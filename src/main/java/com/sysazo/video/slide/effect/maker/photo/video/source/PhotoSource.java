/*
 * Builds bitmap sources for photo paths through BitmapSourceFactory, bound to the app-wide
 * context; the constructor's max goes straight to the factory, and loadPhoto only delegates to
 * create.
 */
package com.sysazo.video.slide.effect.maker.photo.video.source;

import com.sysazo.video.slide.effect.maker.SlideShowApplication;
import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.cache.BitmapSourceFactory;

public class PhotoSource extends BitmapSourceFactory {

    public PhotoSource(int max) {
        super(SlideShowApplication.getAppContext(), max);
    }

    public BitmapSource loadPhoto(String path) {
        return create(path);
    }
}
