/*
 * Produces a pause on the outgoing slide alone: a single Ken Burns effect with range 1.0 to 0.0
 * and a fixed duration of 500. It ignores the incoming slide and the configured duration, and it
 * has no icon or title, so both resource getters return 0.
 */
package com.sysazo.video.slide.effect.maker.photo.video.transition;

import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;
import com.prirovik.videorecorder.bitmaprecorder.codec.effects.KenBurnsEffect;

public class PauseTransition extends Transition {
    /**
     * 获得该滤镜的图标ResId, 如果没有则返回0
     *
     * @return 图标ResId
     */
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
        KenBurnsEffect kenBurnsEffect = new KenBurnsEffect(from);
        kenBurnsEffect.setDuration(500);
        kenBurnsEffect.setRange(1.0f, 0.0f);
        return kenBurnsEffect;
    }
}
