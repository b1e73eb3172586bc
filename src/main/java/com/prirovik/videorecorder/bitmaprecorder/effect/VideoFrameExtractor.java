package com.prirovik.videorecorder.bitmaprecorder.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.prirovik.videorecorder.bitmaprecorder.codec.segment.RecordFrame;
import com.zentertain.video.medialib.FrameExtractor;
import com.zentertain.video.medialib.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes ranges of videos into JPEG frames in a folder, on its own thread. The listener hears on
 * the main thread.
 */
public class VideoFrameExtractor {

    public interface ExtractListener {
        void onError(Exception e);

        /**
         * @param progress the part done, 0 to 1
         */
        void onProgress(double progress);

        /**
         * @param width    frame width
         * @param height   frame height
         * @param duration length of all the ranges in ms
         * @param frames   the frames, in order
         */
        void onComplete(int width, int height, long duration, List<RecordFrame> frames);
    }

    public static class ExtractSegment {
        final String path;
        final double start, length;

        /**
         * The range of length seconds from start (seconds) of a video.
         */
        public ExtractSegment(String path, double start, double length) {
            this.path = path;
            this.start = start;
            this.length = length;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private ExtractListener listener;
    private int width, height;

    public void setListener(ExtractListener listener) {
        this.listener = listener;
    }

    /**
     * Writes the frames of the segments as outDir/0.jpg, 1.jpg, ... each scaled down to at most
     * maxSize on its longer side and turned upright. The last argument (3 from its caller) isn't
     * used: the decoder needs no setting.
     */
    public void extract(final List<ExtractSegment> segments, final String outDir, final int maxSize, int unused) {
        new Thread(() -> {
            try {
                final List<RecordFrame> frames = new ArrayList<>();
                double total = 0, done = 0;
                for (ExtractSegment segment : segments) {
                    total += segment.length;
                }
                for (ExtractSegment segment : segments) {
                    extract(segment, new File(outDir), maxSize, frames, done, total);
                    done += segment.length;
                }
                if (frames.isEmpty()) {
                    throw new IOException("No frames in the range");
                }
                final long duration = Math.round(total * 1000);
                main.post(() -> listener.onComplete(width, height, duration, frames));
            } catch (final Exception e) {
                main.post(() -> listener.onError(e));
            }
        }, "VideoFrameExtractor").start();
    }

    private void extract(ExtractSegment segment, final File dir, final int maxSize, final List<RecordFrame> frames,
                         final double done, final double total) throws Exception {
        final Exception[] error = new Exception[1];
        FrameExtractor extractor = new FrameExtractor(segment.path);
        extractor.setCallback(new FrameExtractor.OnFrameExtractingCallback() {
            @Override
            public void onFrameExtracting(long index, Bitmap bitmap, long frameTimeMs, long frameDurationMs,
                                          int rotation, long presentationTimeUs) {
                if (error[0] != null) {
                    return;
                }
                try {
                    File file = new File(dir, frames.size() + ".jpg");
                    Bitmap frame = scale(bitmap, rotation, maxSize);
                    try (OutputStream out = new FileOutputStream(file)) {
                        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    width = frame.getWidth();
                    height = frame.getHeight();
                    frames.add(new RecordFrame(file.getPath()));
                    final double progress = (done + frameTimeMs / 1000.0) / total;
                    main.post(() -> listener.onProgress(progress));
                } catch (Exception e) {
                    error[0] = e;
                }
            }

            @Override
            public void onFrameExtractingError(Exception e) {
                error[0] = e;
            }

            @Override
            public void onFrameExtractingCompleted() {
            }
        });
        extractor.extract(segment.start, segment.start + segment.length, 0);
        if (error[0] != null) {
            throw error[0];
        }
    }

    /**
     * The bitmap turned by rotation degrees and scaled to at most maxSize on its longer side, its
     * sides even (as the H.264 export needs).
     */
    private static Bitmap scale(Bitmap bitmap, int rotation, int maxSize) {
        boolean sideways = rotation % 180 != 0;
        int w = sideways ? bitmap.getHeight() : bitmap.getWidth(), h = sideways ? bitmap.getWidth() : bitmap.getHeight();
        float s = Math.min(1f, maxSize / (float) Math.max(w, h));
        int tw = Math.max(2, Math.round(w * s) & ~1), th = Math.max(2, Math.round(h * s) & ~1);
        return MediaUtils.adjustImage(bitmap, rotation, false, false, tw, th, false, new Paint(), new Canvas(),
                new Matrix(), null, false, true);
    }
}
