package com.prirovik.videorecorder.bitmaprecorder.codec.effects;

import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;

/**
 * A picture that stays still over the whole frame.
 */
public class StillEffect extends KenBurnsEffect {

    public StillEffect(BitmapSource source) {
        super(source);
    }
}
