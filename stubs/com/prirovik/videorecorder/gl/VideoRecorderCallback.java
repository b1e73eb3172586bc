package com.prirovik.videorecorder.gl;

/**
 * Stand-in for the maker's recorder callback: RecordingRenderer reports on the main thread that
 * encoding has started, and that it has finished (saved: the output file is complete).
 */
public interface VideoRecorderCallback {
    void onRecordStart();

    void onRecordFinish(boolean saved);
}
