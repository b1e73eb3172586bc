package com.prirovik.videorecorder.bitmaprecorder.mock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import com.prirovik.videorecorder.bitmaprecorder.BitmapRecorder;

/**
 * Preview player: renders the frames in real time at fps into a back buffer, copies each finished
 * frame into its bitmap (shown by a MockRecorderView) and can pause, resume and seek. It stays
 * recording while paused.
 */
public class MockRecorder extends BitmapRecorder {

    View view;
    private boolean paused;
    private int position, seekFrame = -1;
    private volatile int currentFrame;

    public MockRecorder(Bitmap frame, int fps, int bitRate) {
        super(frame, fps);
    }

    @Override
    protected boolean record() throws InterruptedException {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        Bitmap back = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(back), front = new Canvas(bitmap);
        while (!stopped) {
            int frame, total = getFrameCount();
            synchronized (this) {
                while (paused && seekFrame < 0 && !stopped) {
                    wait();
                }
                if (stopped) {
                    break;
                }
                if (seekFrame >= 0) {
                    position = seekFrame;
                    seekFrame = -1;
                }
                frame = position++;
            }
            if (frame >= total) {
                break;
            }
            long begin = SystemClock.uptimeMillis();
            renderer.drawFrame(canvas, w, h, frame);
            synchronized (bitmap) {
                front.drawBitmap(back, 0, 0, null);
            }
            currentFrame = frame;
            View v = view;
            if (v != null) {
                v.postInvalidate();
            }
            progress(frame + 1, total);
            long delay = 1000 / fps - (SystemClock.uptimeMillis() - begin);
            synchronized (this) {
                if (delay > 0 && !stopped) {
                    wait(delay);
                }
            }
        }
        return true;
    }

    @Override
    public synchronized void start() {
        if (!isRecording()) {
            paused = false;
            position = currentFrame = 0;
            seekFrame = -1;
        }
        super.start();
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        notifyAll();
    }

    public void play() {
        resume();
    }

    /**
     * Shows frame next, also while paused, and plays on from it.
     */
    public synchronized void seekTo(int frame) {
        seekFrame = Math.max(0, frame);
        notifyAll();
    }

    /**
     * The frame shown last.
     */
    public int getCurrentFrame() {
        return currentFrame;
    }

    /**
     * The time of the frame shown last, in ms.
     */
    public int getCurrentPosition() {
        return (int) (currentFrame * 1000L / fps);
    }
}
