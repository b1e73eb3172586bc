package com.prirovik.videorecorder.bitmaprecorder.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

/**
 * Decoded image files, the least recently used dropped past maxBytes.
 */
public class BitmapCache {

    private final LruCache<String, Bitmap> cache;

    public BitmapCache(int maxBytes) {
        cache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /**
     * The decoded file, or null when it can't be decoded.
     */
    public Bitmap get(String path) {
        Bitmap bitmap = cache.get(path);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                cache.put(path, bitmap);
            }
        }
        return bitmap;
    }

    public void clear() {
        cache.evictAll();
    }
}
