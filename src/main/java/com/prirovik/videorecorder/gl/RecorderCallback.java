package com.prirovik.videorecorder.gl;

/**
 * Events of a bitmap recorder, delivered on the main thread. onFinish is not delivered after an
 * explicit stop.
 */
public interface RecorderCallback {
    void onStart();

    /**
     * @param current frames done so far, 1..total
     */
    void onProgress(int current, int total);

    void onFinish(boolean success);
}
