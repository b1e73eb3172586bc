package com.sysazo.video.slide.effect.maker.record;

/**
 * Receives camera state changes, with previewing and recording reported together, and errors.
 */
public interface CameraCallback {
    void onStateChanged(boolean previewing, boolean recording);

    void onError(Exception e);
}
