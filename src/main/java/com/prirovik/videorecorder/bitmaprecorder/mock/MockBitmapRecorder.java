/*
 * Preview player for the effect screen; it plays exactly as MockRecorder does.
 */
package com.prirovik.videorecorder.bitmaprecorder.mock;

import android.graphics.Bitmap;

/**
 * The preview player (effect screen).
 */
public class MockBitmapRecorder extends MockRecorder {

    public MockBitmapRecorder(Bitmap frame, int fps, int bitRate) {
        super(frame, fps, bitRate);
    }
}
