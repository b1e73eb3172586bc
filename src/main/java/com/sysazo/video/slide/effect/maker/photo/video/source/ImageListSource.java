/*
 * Feeds one video slot with frames from a list of image paths, passing the app context, the slot,
 * the paths, the value 640 and a shared decode cache to FrameSource.
 */
package com.sysazo.video.slide.effect.maker.photo.video.source;

import com.sysazo.video.slide.effect.maker.SlideShowApplication;
import com.prirovik.videorecorder.bitmaprecorder.cache.PathBitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.cache.PreloadingDecodeCache;
import com.prirovik.videorecorder.bitmaprecorder.render.FrameSource;

import java.util.List;

public class ImageListSource extends FrameSource {

    public ImageListSource(int videoSlot, List<String> files, PreloadingDecodeCache sourceCache) {
        super(SlideShowApplication.getAppContext(), videoSlot, files, 640, sourceCache);
    }

    @Override
    protected PathBitmapSource createBitmapSource(String fileName) {
        // Each file name is wrapped as given in a path-backed bitmap source.
        return new PathBitmapSource(fileName);
    }
}
