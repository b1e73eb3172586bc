package com.prirovik.videorecorder.bitmaprecorder.codec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.prirovik.videorecorder.bitmaprecorder.BitmapRecorder;
import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;

/**
 * A segment of the video: draws its state at a time (ms) onto the target canvas.
 */
public abstract class EncodedFrame {

    protected Canvas canvas;
    protected int width, height;
    private int duration;
    private int fps = BitmapRecorder.DEFAULT_FPS;
    private float from = 1f, to = 1f;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();

    public void setTarget(Canvas canvas, int width, int height) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * @return length in ms
     */
    public int getDuration() {
        return duration;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getFrameCount() {
        return Math.round(getDuration() * fps / 1000f);
    }

    /**
     * The value that runs from from to to over the segment; each effect says what it means.
     */
    public void setRange(float from, float to) {
        this.from = from;
        this.to = to;
    }

    protected float value(float progress) {
        return from + (to - from) * progress;
    }

    /**
     * Draws the state at time (ms) of a run of duration ms.
     *
     * @return true while time is inside the run
     */
    public boolean handleFrame(int time, int duration) {
        if (canvas == null) {
            return false;
        }
        float p = duration <= 0 ? 1f : Math.max(0f, Math.min(1f, time / (float) duration));
        draw(canvas, width, height, p);
        return time < duration;
    }

    /**
     * Draws the state at progress 0..1.
     */
    protected abstract void draw(Canvas canvas, int width, int height, float progress);

    /**
     * Draws a source stretched over the frame, moved by (dx, dy) and scaled about (px, py), with
     * alpha 0..1. A null source or bitmap draws nothing.
     */
    protected void drawSource(Canvas canvas, BitmapSource source, int width, int height, float dx,
                              float dy, float scale, float px, float py, float alpha) {
        Bitmap bitmap = source == null ? null : source.getBitmap(width, height);
        if (bitmap == null) {
            return;
        }
        canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(scale, scale, px, py);
        dst.set(0, 0, width, height);
        paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255));
        canvas.drawBitmap(bitmap, null, dst, paint);
        canvas.restore();
    }
}
