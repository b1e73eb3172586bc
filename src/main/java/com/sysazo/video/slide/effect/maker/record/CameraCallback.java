package com.sysazo.video.slide.effect.maker.record;

/**
 * Receives camera state changes, with closed and paused reported together, and errors.
 */
public interface CameraCallback {
    void onStateChanged(boolean closed, boolean paused);

    void onError(Exception e);
}
