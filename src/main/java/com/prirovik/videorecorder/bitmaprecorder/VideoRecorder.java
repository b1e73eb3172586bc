package com.prirovik.videorecorder.bitmaprecorder;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.IOUtils;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

import java.io.File;

/**
 * Renders every frame of its renderer into its bitmap, as fast as it can, and encodes them as an
 * H.264 MP4 file at fps with jcodec (which sets its own rate, so bitRate is not used). A failed
 * or stopped recording leaves no file.
 */
public class VideoRecorder extends BitmapRecorder {

    private final File output;

    public VideoRecorder(String outputPath, Bitmap frame, int fps, int bitRate) {
        super(frame, fps);
        output = new File(outputPath);
    }

    /**
     * The last two arguments (a key frame interval and a flag) have no use with jcodec's encoder.
     */
    public VideoRecorder(String outputPath, Bitmap frame, int fps, int bitRate, int keyInterval, boolean flag) {
        this(outputPath, frame, fps, bitRate);
    }

    @Override
    protected boolean record() throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), total = getFrameCount();
        boolean done = false;
        FileChannelWrapper channel = NIOUtils.writableChannel(output);
        try {
            SequenceEncoder encoder = new SequenceEncoder(channel, Rational.R(fps, 1), Format.MOV, Codec.H264, null);
            Canvas canvas = new Canvas(bitmap);
            Picture picture = Picture.create(w, h, ColorSpace.RGB);
            byte[] rgb = picture.getPlaneData(0);
            int[] pixels = new int[w * h];
            for (int i = 0; i < total && !stopped; i++) {
                renderer.drawFrame(canvas, w, h, i);
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                for (int p = 0, o = 0; p < pixels.length; p++) {
                    int c = pixels[p];
                    rgb[o++] = (byte) (((c >> 16) & 0xff) - 128);
                    rgb[o++] = (byte) (((c >> 8) & 0xff) - 128);
                    rgb[o++] = (byte) ((c & 0xff) - 128);
                }
                encoder.encodeNativeFrame(picture);
                progress(i + 1, total);
            }
            encoder.finish();
            done = !stopped;
            return done;
        } finally {
            IOUtils.closeQuietly(channel);
            if (!done) {
                output.delete();
            }
        }
    }
}
