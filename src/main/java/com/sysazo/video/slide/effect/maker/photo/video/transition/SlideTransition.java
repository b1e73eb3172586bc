/*
 * Builds the slide transition in two stages. First, a combined filter runs the incoming slide
 * alongside the outgoing slide for the enter duration; the outgoing slide's second translation
 * pair is set to one unit along a randomly chosen axis and sign. Then the incoming slide is held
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

public class SlideTransition extends Transition {

    @Override
    public int getIconRes() {
        return R.mipmap.photo_edit_video_transition_slide;
    }

    @Override
    public int getTitleRes() {
        return R.string.photo_edit_video_transition_slide;
    }

    @Override
    public EncodedFrame createTransition(BitmapSource from, BitmapSource to) {
        CompositeFilter fragment = new CompositeFilter();

        BaseFrameFilter filter = new BaseFrameFilter();

        // Unlike the other transitions, the incoming slide's translation is never set here; only
        // the outgoing slide's is.
        KenBurnsEffect kenBurnsEffectTo = new KenBurnsEffect(to);
        kenBurnsEffectTo.setDuration(getEnterDuration());
        filter.add(kenBurnsEffectTo);

        KenBurnsEffect kenBurnsEffectFrom = new KenBurnsEffect(from);
        kenBurnsEffectFrom.setDuration(getEnterDuration());

        // Cases 0 to 3 put (-1,0), (0,-1), (1,0) or (0,1) in the second pair, with the first pair
        // always zero; the cast covers exactly these four cases.
        switch ((int) (Math.random() * 4)) {
            case 0: {
                kenBurnsEffectFrom.setTranslate(0.0f, 0.0f, -1.0f, 0.0f);
                break;
            }
            case 1: {
                kenBurnsEffectFrom.setTranslate(0.0f, 0.0f, 0, -1.0f);
                break;
            }
            case 2: {
                kenBurnsEffectFrom.setTranslate(0.0f, 0.0f, 1, 0);
                break;
            }
            case 3: {
                kenBurnsEffectFrom.setTranslate(0.0f, 0.0f, 0, 1);
                break;
            }

        }
        filter.add(kenBurnsEffectFrom);
        fragment.add(filter);

        StillEffect stillEffect = new StillEffect(to);
        stillEffect.setDuration(getExitDuration());
        fragment.add(stillEffect);

        return fragment;
    }
}
