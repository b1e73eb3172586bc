/*
 * Builds the default transition between two slides as two stages in a composite filter. First, a
 * combined filter runs the incoming and outgoing slides together for the enter duration, each
 * given the opposite translation along one randomly chosen axis. Then the incoming slide is held
 * still for the exit duration.
 */
package com.sysazo.video.slide.effect.maker.photo.video.transition;

import com.sysazo.video.slide.effect.maker.R;
import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;
import com.prirovik.videorecorder.bitmaprecorder.codec.effects.KenBurnsEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.effects.StillEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.filters.BaseFrameFilter;
import com.prirovik.videorecorder.bitmaprecorder.codec.filters.CompositeFilter;

public class DefaultTransition extends Transition {

    @Override
    public int getIconRes() {
        return R.mipmap.photo_edit_video_transition_default;
    }

    @Override
    public int getTitleRes() {
        return R.string.photo_edit_video_transition_default;
    }

    @Override
    public EncodedFrame createTransition(BitmapSource from, BitmapSource to) {

        CompositeFilter fragment = new CompositeFilter();

        float w = 0;
        float h = 0;
        float dx;
        float dy;
        // random for horizontal or vertical transition
        if (((int) (Math.random() * 2)) == 0) {
            // Offsets here are 1 rather than the 60 used by the other transitions, giving the four
            // outcomes (-1,0), (1,0), (0,-1) and (0,1).
            w = 1;
        } else {
            h = 1;
        }

        // random to left or right
        if (((int) (Math.random() * 2)) == 0) {
            dx = w > 0 ? -w : 0;
            dy = h > 0 ? -h : 0;
        } else {
            dx = w;
            dy = h;
        }

        BaseFrameFilter combine = new BaseFrameFilter();

        KenBurnsEffect kenBurnsEffectTo = new KenBurnsEffect(to);
        kenBurnsEffectTo.setTranslate(dx, dy, 0.0f, 0.0f);
        kenBurnsEffectTo.setDuration(getEnterDuration());
        combine.add(kenBurnsEffectTo);

        KenBurnsEffect kenBurnsEffectFrom = new KenBurnsEffect(from);
        // The outgoing slide gets the negated offset in its second pair. For example, with dx=-1
        // and dy=0 the incoming slide's first pair is (-1,0) and the outgoing slide's second pair
        // is (1,0).
        kenBurnsEffectFrom.setTranslate(0.0f, 0.0f, -dx, -dy);
        kenBurnsEffectFrom.setDuration(getEnterDuration());
        combine.add(kenBurnsEffectFrom);

        fragment.add(combine);

        StillEffect stillEffect = new StillEffect(to);
        stillEffect.setDuration(getExitDuration());
        fragment.add(stillEffect);

        return fragment;
    }


}
