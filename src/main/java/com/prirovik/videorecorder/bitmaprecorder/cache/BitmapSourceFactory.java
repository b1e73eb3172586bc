/*
 * Builds bitmap sources that share one size-bounded cache. create wraps a PathBitmapSource in a
 * cache layer keyed by path and requested size, so a path is decoded once per size until it is
 * evicted. On a miss the decoder, if set, is tried first and the wrapped source is the fallback. A
 * null from both is not stored, so it is tried again on the next call.
 */
package com.prirovik.videorecorder.bitmaprecorder.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;

/**
 * Makes bitmap sources whose decoded pictures share one cache of at most maxBytes. With a decoder
 * set, pictures are decoded through it.
 */
public class BitmapSourceFactory {

    private final LruCache<String, Bitmap> cache;
    private BitmapDecoder decoder;

    public BitmapSourceFactory(Context context, int maxBytes) {
        cache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Counts entries in bytes, so maxBytes bounds memory rather than entry count.
                return value.getByteCount();
            }
        };
    }

    public void setDecoder(BitmapDecoder decoder) {
        this.decoder = decoder;
    }

    public BitmapSource create(String path) {
        return withCache(createBitmapSource(path), path);
    }

    /**
     * A hook for subclasses to supply another source; create still wraps whatever it returns with
     * the cache.
     */
    protected BitmapSource createBitmapSource(String name) {
        return new PathBitmapSource(name);
    }

    public BitmapSource withCache(final BitmapSource source, final String key) {
        return new BitmapSource() {
            @Override
            public Bitmap getBitmap(int width, int height) {
                // For example "a.jpg:640x480". The decoder is given only the key, and its bitmap
                // is stored under this size's id as it comes.
                String id = key + ':' + width + 'x' + height;
                Bitmap bitmap = cache.get(id);
                if (bitmap == null) {
                    bitmap = decoder == null ? null : decoder.decode(key);
                    if (bitmap == null) {
                        bitmap = source.getBitmap(width, height);
                    }
                    if (bitmap != null) {
                        cache.put(id, bitmap);
                    }
                }
                return bitmap;
            }
        };
    }
}
