/*
 * Stand-in for the maker's native media library (com.zentertain.video.medialib), which cannot be had
 * here: decodes the frames of an animated GIF (Glide's GIF decoder) or of an H.264 video (jcodec).
 */
package com.zentertain.video.medialib;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.PictureWithMetadata;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FrameExtractor {

    public interface OnFrameExtractingCallback {
        /**
         * The bitmap is reused for the next frame. frameTimeMs counts from the start of the range,
         * presentationTimeUs from the start of the file; rotation is the requested one plus the file's.
         */
        void onFrameExtracting(long index, Bitmap bitmap, long frameTimeMs, long frameDurationMs, int rotation,
                long presentationTimeUs);

        void onFrameExtractingError(Exception error);

        void onFrameExtractingCompleted();
    }

    private final String path;
    private OnFrameExtractingCallback callback;

    public FrameExtractor(String path) {
        this.path = path;
    }

    public void setCallback(OnFrameExtractingCallback callback) {
        this.callback = callback;
    }

    /** Decodes the frames from startTime to endTime (seconds, -1 = from the start / to the end) on this thread. */
    public void extract(double startTime, double endTime, int rotation) {
        long startMs = startTime > 0 ? Math.round(startTime * 1000) : 0;
        long endMs = endTime > 0 ? Math.round(endTime * 1000) : Long.MAX_VALUE;
        try {
            byte[] gif = readGif(path);
            if (gif != null) {
                extractGif(gif, startMs, endMs, rotation);
            } else {
                extractVideo(startMs, endMs, rotation);
            }
            callback.onFrameExtractingCompleted();
        } catch (Exception e) {
            callback.onFrameExtractingError(e);
        }
    }

    private void extractGif(byte[] data, long startMs, long endMs, int rotation) throws IOException {
        GifDecoder decoder = new GifDecoder(new GifDecoder.BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return Bitmap.createBitmap(width, height, config);
            }

            @Override
            public void release(Bitmap bitmap) {
            }
        });
        if (decoder.read(data) != GifDecoder.STATUS_OK) {
            throw new IOException("Not a readable GIF: " + path);
        }
        long time = 0;
        long index = 0;
        for (int i = 0; i < decoder.getFrameCount() && time < endMs; i++) {
            decoder.advance();
            // Every frame is decoded, since each one is drawn over the one before.
            Bitmap frame = decoder.getNextFrame();
            long delay = decoder.getDelay(i);
            if (time >= startMs) {
                callback.onFrameExtracting(index++, frame, time - startMs, delay, rotation % 360, time * 1000);
            }
            time += delay;
        }
    }

    private void extractVideo(long startMs, long endMs, int rotation) throws Exception {
        FileChannelWrapper channel = NIOUtils.readableChannel(new File(path));
        try {
            FrameGrab grab = FrameGrab.createFrameGrab(channel);
            if (startMs > 0) {
                grab.seekToSecondPrecise(startMs / 1000.0);
            }
            Bitmap bitmap = null;
            long index = 0;
            PictureWithMetadata frame;
            while ((frame = grab.getNativeFrameWithMetadata()) != null) {
                long timeMs = Math.round(frame.getTimestamp() * 1000);
                if (timeMs >= endMs) {
                    break;
                }
                bitmap = toBitmap(frame.getPicture(), bitmap);
                int turn = frame.getOrientation() != null ? 90 * frame.getOrientation().ordinal() : 0;
                callback.onFrameExtracting(index++, bitmap, timeMs - startMs, Math.round(frame.getDuration() * 1000),
                        (rotation + turn) % 360, Math.round(frame.getTimestamp() * 1000000));
            }
        } finally {
            channel.close();
        }
    }

    /** The whole file when it is a GIF, else null. */
    private static byte[] readGif(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            if (file.read() != 'G' || file.read() != 'I' || file.read() != 'F') {
                return null;
            }
            byte[] data = new byte[(int) file.length()];
            file.seek(0);
            file.readFully(data);
            return data;
        }
    }

    /** The decoded picture as ARGB pixels, in reuse when it has the picture's size. */
    static Bitmap toBitmap(Picture picture, Bitmap reuse) {
        Picture rgb = Picture.create(picture.getWidth(), picture.getHeight(), ColorSpace.RGB);
        ColorUtil.getTransform(picture.getColor(), ColorSpace.RGB).transform(picture, rgb);
        int width = picture.getCroppedWidth();
        int height = picture.getCroppedHeight();
        byte[] data = rgb.getPlaneData(0);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = 3 * ((y + picture.getStartY()) * rgb.getWidth() + x + picture.getStartX());
                pixels[y * width + x] = 0xff000000 | (data[i] + 128) << 16 | (data[i + 1] + 128) << 8 | (data[i + 2] + 128);
            }
        }
        if (reuse == null || reuse.getWidth() != width || reuse.getHeight() != height) {
            reuse = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        reuse.setPixels(pixels, 0, width, 0, 0, width, height);
        return reuse;
    }
}
