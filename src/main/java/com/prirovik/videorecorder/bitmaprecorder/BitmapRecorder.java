package com.prirovik.videorecorder.bitmaprecorder;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.prirovik.videorecorder.gl.RecorderCallback;
import com.prirovik.zenutilis.log.LogUtil;

/**
 * Base of the recorders: owns the frame bitmap and the fps, runs record() on a worker thread and
 * posts the callbacks on the main looper. An explicit stop drops every callback still pending.
 */
public abstract class BitmapRecorder {

    public static final int DEFAULT_FPS = 30;
    private static final int START = 0, PROGRESS = 1, FINISH = 2;

    protected final Bitmap bitmap;
    protected final int fps;
    protected FrameRenderer renderer;
    protected volatile boolean stopped;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile RecorderCallback callback;
    private volatile boolean running;
    private volatile int session;
    private Thread worker;

    protected BitmapRecorder(Bitmap bitmap, int fps) {
        this.bitmap = bitmap;
        this.fps = fps;
    }

    /**
     * Renders the renderer's frames; runs on the worker thread.
     *
     * @return true when every frame was done
     */
    protected abstract boolean record() throws Exception;

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        stopped = false;
        final int s = ++session;
        // onStart is queued here, on the caller's thread, so it runs before any later tap's pause.
        dispatch(s, START, 0, 0);
        worker = new Thread(() -> {
            boolean ok = false;
            try {
                ok = record();
            } catch (Throwable e) {
                if (!stopped) {
                    LogUtil.logError(e);
                }
            }
            running = false;
            dispatch(s, FINISH, ok ? 1 : 0, 0);
        }, getClass().getSimpleName());
        worker.start();
    }

    /**
     * Stops the worker (without interrupting it); no onFinish follows.
     *
     * @param wait true to wait until the worker has ended
     */
    public void stop(boolean wait) {
        synchronized (this) {
            stopped = true;
            notifyAll();
        }
        Thread t = worker;
        if (wait && t != null && t != Thread.currentThread()) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void release() {
        stop(false);
        callback = null;
    }

    /**
     * True from start() until the worker ends, also while paused.
     */
    public boolean isRecording() {
        return running;
    }

    public boolean isRunning() {
        return isRecording();
    }

    protected void progress(int current, int total) {
        dispatch(session, PROGRESS, current, total);
    }

    private void dispatch(final int s, final int what, final int a, final int b) {
        main.post(() -> {
            RecorderCallback cb = callback;
            if (cb == null || s != session || stopped) {
                return;
            }
            if (what == START) {
                cb.onStart();
            } else if (what == PROGRESS) {
                cb.onProgress(a, b);
            } else {
                cb.onFinish(a == 1);
            }
        });
    }

    public void setCallback(RecorderCallback callback) {
        this.callback = callback;
    }

    public void setFrameRenderer(FrameRenderer renderer) {
        this.renderer = renderer;
    }

    public void setFrameSource(FrameRenderer renderer) {
        setFrameRenderer(renderer);
    }

    public void setEncoder(Encoder encoder) {
        setFrameRenderer(encoder);
    }

    public FrameRenderer getFrameRenderer() {
        return renderer;
    }

    /**
     * The renderer gives the timeline: getTimeline().getDuration() is its length in ms.
     */
    public FrameRenderer getTimeline() {
        return renderer;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getFps() {
        return fps;
    }

    protected int getFrameCount() {
        return renderer == null ? 0 : renderer.getFrameCount();
    }
}
