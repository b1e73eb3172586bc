package com.prirovik.videorecorder.bitmaprecorder;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * What a recorder pulls its frames from: frame i of getFrameCount() is drawn at i * 1000 / fps ms.
 */
public abstract class FrameRenderer {

    protected BitmapRecorder recorder;

    public void setRecorder(BitmapRecorder recorder) {
        this.recorder = recorder;
    }

    /**
     * The recorder's frame bitmap.
     */
    public Bitmap getBitmap() {
        return recorder == null ? null : recorder.getBitmap();
    }

    protected int getFps() {
        return recorder == null ? BitmapRecorder.DEFAULT_FPS : recorder.getFps();
    }

    public abstract int getFrameCount();

    /**
     * Draws frame number frame (0..getFrameCount()-1) onto a canvas of width x height.
     */
    public abstract void drawFrame(Canvas canvas, int width, int height, int frame);

    /**
     * @return total length in ms
     */
    public int getDuration() {
        return (int) (getFrameCount() * 1000L / getFps());
    }
}
