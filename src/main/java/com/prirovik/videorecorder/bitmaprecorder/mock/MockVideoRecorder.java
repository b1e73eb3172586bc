/*
 * Preview player for the slideshow editors; it plays exactly as MockRecorder does.
 */
package com.prirovik.videorecorder.bitmaprecorder.mock;

import android.graphics.Bitmap;

/**
 * The preview player (slideshow editors).
 */
public class MockVideoRecorder extends MockRecorder {

    public MockVideoRecorder(Bitmap frame, int fps, int bitRate) {
        super(frame, fps, bitRate);
    }
}
