/*
 * Shows no movement between slides: the outgoing slide is held still for the exit duration only,
 * so the default 2000 gives 660. The incoming slide is unused, and both resource ids are 0.
 */
package com.sysazo.video.slide.effect.maker.photo.video.transition;

import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;
import com.prirovik.videorecorder.bitmaprecorder.codec.effects.StillEffect;

public class StillTransition extends Transition {

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public EncodedFrame createTransition(BitmapSource from, BitmapSource to) {
        StillEffect stillEffect = new StillEffect(from);
        stillEffect.setDuration(getExitDuration());
        return stillEffect;
    }
}
