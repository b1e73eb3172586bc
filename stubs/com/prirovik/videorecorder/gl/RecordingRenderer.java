package com.prirovik.videorecorder.gl;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.prirovik.filter.Filter;
import com.prirovik.filter.GLFilter;
import com.prirovik.videorecorder.gl.encoder.EncoderConfig;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the maker's recording renderer (a GL encoder fed by the camera and the
 * microphone, a device): it gets no camera frames and records no sound. It keeps the time from
 * startRecording to stopRecording(true), then writes as many plain frames (25 a second, each one
 * solid grey of another shade through the current filter, at a quarter of the configured size)
 * into a real H.264 MP4 with jcodec, off the main thread. Start and finish are reported on the
 * main thread; stopRecording(false) deletes the file.
 */
public class RecordingRenderer {
    private static final int FPS = 25;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VideoRecorderCallback callback;
    private GLFilter glFilter;
    private EncoderConfig config;
    private long startTime;

    public RecordingRenderer(Context context, Filter filter, Object glLock) {
        this.context = context.getApplicationContext();
        setFilter(filter);
    }

    public void setCallback(VideoRecorderCallback callback) {
        this.callback = callback;
    }

    public void setSurfaceView(GLSurfaceView surfaceView) {
    }

    public void setFilter(Filter filter) {
        glFilter = filter.createFilter(context);
    }

    public void startRecording(EncoderConfig config, boolean recordAudio) {
        if (this.config != null) {
            throw new IllegalStateException("Already recording");
        }
        try {
            new FileOutputStream(config.getOutputFile()).close();
        } catch (IOException e) {
            throw new RuntimeException("Can't write " + config.getOutputFile(), e);
        }
        this.config = config;
        startTime = SystemClock.uptimeMillis();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onRecordStart();
                }
            }
        });
    }

    /**
     * Does nothing when not recording.
     */
    public void stopRecording(final boolean sendVideo) {
        final EncoderConfig config = this.config;
        if (config == null) {
            return;
        }
        this.config = null;
        final int frames = (int) Math.max(1, (SystemClock.uptimeMillis() - startTime) * FPS / 1000);
        final GLFilter filter = glFilter;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean saved = sendVideo && encode(config, frames, filter);
                if (!saved) {
                    config.getOutputFile().delete();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRecordFinish(saved);
                        }
                    }
                });
            }
        }, "RecordingRenderer").start();
    }

    private static boolean encode(EncoderConfig config, int frames, GLFilter filter) {
        int width = Math.max(2, config.getWidth() / 4 & ~1);
        int height = Math.max(2, config.getHeight() / 4 & ~1);
        try {
            SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(config.getOutputFile(), FPS);
            Picture picture = Picture.create(width, height, ColorSpace.RGB);
            byte[] rgb = picture.getPlaneData(0);
            for (int i = 0; i < frames; i++) {
                int shade = 64 + i * 8 % 128;
                int color = filter.apply(Color.rgb(shade, shade, shade));
                for (int p = 0; p < rgb.length; p += 3) {
                    // jcodec keeps samples as signed bytes, 0 standing for 128.
                    rgb[p] = (byte) (Color.red(color) - 128);
                    rgb[p + 1] = (byte) (Color.green(color) - 128);
                    rgb[p + 2] = (byte) (Color.blue(color) - 128);
                }
                encoder.encodeNativeFrame(picture);
            }
            encoder.finish();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
