/*
 * Builds the cross-fade transition in two stages. First, for the enter duration, a combined filter
 * runs the incoming slide, with a random 60-unit offset along one axis, together with the outgoing
 * slide on a 1.0 to 0.0 range. Then the incoming slide is held still for the exit duration.
 */
package com.sysazo.video.slide.effect.maker.photo.video.transition;

import com.sysazo.video.slide.effect.maker.R;
import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;
import com.prirovik.videorecorder.bitmaprecorder.codec.effects.KenBurnsEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.effects.StillEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.filters.BaseFrameFilter;
import com.prirovik.videorecorder.bitmaprecorder.codec.filters.CompositeFilter;

public class XFadeTransition extends Transition {

    @Override
    public int getIconRes() {
        return R.mipmap.photo_edit_video_transition_x_fade;
    }

    @Override
    public int getTitleRes() {
        return R.string.photo_edit_video_transition_x_fade;
    }

    @Override
    public EncodedFrame createTransition(BitmapSource from, BitmapSource to) {
        CompositeFilter fragment = new CompositeFilter();

        int w = 0;
        int h = 0;
        int dx;
        int dy;
        // random for horizontal or vertical transition
        if (((int) (Math.random() * 2)) == 0) {
            w = 60;
        } else {
            h = 60;
        }

        // random to left or right
        if (((int) (Math.random() * 2)) == 0) {
            // The offset is one of (-60,0), (60,0), (0,-60) or (0,60) and goes into the incoming
            // slide's first translation pair.
            dx = w > 0 ? -w : 0;
            dy = h > 0 ? -h : 0;
        } else {
            dx = w;
            dy = h;
        }


        BaseFrameFilter combine = new BaseFrameFilter();

        KenBurnsEffect kenBurnsEffectTo = new KenBurnsEffect(to);
        kenBurnsEffectTo.setTranslate(dx, dy, 0, 0);
        kenBurnsEffectTo.setDuration(getEnterDuration());
        combine.add(kenBurnsEffectTo);

        // The outgoing slide gets no translation, only the falling range. It shares the enter
        // duration and is added after the incoming slide within the same combined filter.
        KenBurnsEffect kenBurnsEffectFrom = new KenBurnsEffect(from);
        kenBurnsEffectFrom.setRange(1.0f, 0.0f);
        kenBurnsEffectFrom.setDuration(getEnterDuration());
        combine.add(kenBurnsEffectFrom);

        fragment.add(combine);

        StillEffect stillEffect = new StillEffect(to);
        stillEffect.setDuration(getExitDuration());
        fragment.add(stillEffect);

        return fragment;
    }


}
