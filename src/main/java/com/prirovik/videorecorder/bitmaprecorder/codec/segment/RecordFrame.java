package com.prirovik.videorecorder.bitmaprecorder.codec.segment;

/**
 * One extracted video frame, stored as an image file.
 */
public class RecordFrame {

    private final String path;

    public RecordFrame(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
