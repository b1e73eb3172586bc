/*
 * Serves decodes for a fixed list of paths while prefetching the next one. decode takes any
 * finished or running prefetch for the asked path and queues the following path on a single
 * background thread. It falls back to decoding on the caller's thread. The pending map is shared
 * between callers and is guarded by its own lock.
 */
package com.prirovik.videorecorder.bitmaprecorder.cache;

import android.graphics.Bitmap;

import com.prirovik.zenutilis.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Decodes the listed pictures at width x height; when one is asked for, the next one in the list
 * is decoded ahead on a background thread.
 */
public class PreloadingDecodeCache implements BitmapDecoder {

    private final List<String> paths;
    private final int width, height;
    /**
     * Volatile because background tasks read it when they run, so a change affects tasks that have
     * not started yet.
     */
    private volatile BitmapScaleMode scaleMode = BitmapScaleMode.CENTER_CROP;
    private final Map<String, Future<Bitmap>> pending = new HashMap<>();
    /**
     * At most one worker, none kept when idle (it exits after 1 s), with an unbounded queue. The
     * daemon thread does not keep the process alive.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> {
        Thread t = new Thread(r, "PreloadingDecodeCache");
        t.setDaemon(true);
        return t;
    });

    public PreloadingDecodeCache(List<String> paths, int width, int height) {
        this.paths = new ArrayList<>(paths);
        this.width = width;
        this.height = height;
    }

    public void setScaleMode(BitmapScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    @Override
    public Bitmap decode(String path) {
        Future<Bitmap> ready;
        synchronized (pending) {
            ready = pending.remove(path);
            // An unknown path gives -1 + 1 = 0 and the last path gives size(), so neither queues a
            // prefetch. With [a, b, c], decode(a) queues b.
            int next = paths.indexOf(path) + 1;
            if (next > 0 && next < paths.size() && !pending.containsKey(paths.get(next))) {
                final String nextPath = paths.get(next);
                pending.put(nextPath, executor.submit(() -> scaleMode.decode(nextPath, width, height)));
            }
        }
        if (ready != null) {
            try {
                // Blocks until the background decode finishes; a failure is logged and the path is
                // decoded again below.
                return ready.get();
            } catch (Exception e) {
                LogUtil.logError(e);
            }
        }
        // Used when nothing was prefetched or the prefetch failed.
        return scaleMode.decode(path, width, height);
    }
}
