/*
 * Builds the dynamic transition in two stages. First, over the enter duration, the incoming slide,
 * given a random 60-unit offset along one axis, runs alongside a slide effect on the outgoing
 * slide, whose direction is picked at random from eight. Then the incoming slide is held still for
 * the exit duration. Both entering effects share one combined filter, which forms the first stage
 * of the returned composite, and the still effect forms the second.
 */
package com.sysazo.video.slide.effect.maker.photo.video.transition;

import com.sysazo.video.slide.effect.maker.R;
import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;
import com.prirovik.videorecorder.bitmaprecorder.codec.effects.KenBurnsEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.effects.SlideEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.effects.StillEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.filters.BaseFrameFilter;
import com.prirovik.videorecorder.bitmaprecorder.codec.filters.CompositeFilter;

public class DynamicTransition extends Transition {

    @Override
    public int getIconRes() {
        return R.mipmap.photo_edit_video_transition_dynamic;
    }

    @Override
    public int getTitleRes() {
        return R.string.photo_edit_video_transition_dynamic;
    }

    @Override
    public EncodedFrame createTransition(BitmapSource from, BitmapSource to) {
        CompositeFilter fragment = new CompositeFilter();

        BaseFrameFilter combine = new BaseFrameFilter();

        // Only the incoming slide gets a translation; the outgoing slide is moved by the slide
        // effect instead.
        KenBurnsEffect kenBurnsEffectTo = new KenBurnsEffect(to);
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
            // The offset is one of (-60,0), (60,0), (0,-60) or (0,60), each chosen about a quarter
            // of the time.
            dx = w > 0 ? -w : 0;
            dy = h > 0 ? -h : 0;
        } else {
            dx = w;
            dy = h;
        }
        kenBurnsEffectTo.setTranslate(dx, dy, 0, 0);
        kenBurnsEffectTo.setDuration(getEnterDuration());
        combine.add(kenBurnsEffectTo);

        SlideEffect slide = new SlideEffect(from);

        // Math.random() stays below 1, so the cast gives 0 to 7 and every case is reachable.
        // Adding a direction means raising the multiplier as well as adding a case, or the new
        // case never runs.
        switch ((int) (Math.random() * 8)) {
            case 0: {
                slide.setDirection(SlideEffect.Direction.Left);
                break;
            }
            case 1: {
                slide.setDirection(SlideEffect.Direction.Top);
                break;
            }
            case 2: {
                slide.setDirection(SlideEffect.Direction.LeftTop);
                break;
            }
            case 3: {
                slide.setDirection(SlideEffect.Direction.RightTop);
                break;
            }
            case 4: {
                slide.setDirection(SlideEffect.Direction.CenterToLeft);
                break;
            }
            case 5: {
                slide.setDirection(SlideEffect.Direction.CenterToTop);
                break;
            }
            case 6: {
                slide.setDirection(SlideEffect.Direction.CenterToLeftTop);
                break;
            }
            case 7: {
                slide.setDirection(SlideEffect.Direction.CenterToRightTop);
                break;
            }
        }
        // The slide's range runs from 1.0 down to 0.0, and it uses the same enter duration as the
        // incoming slide's effect.
        slide.setRange(1.0f, 0.0f);
        slide.setDuration(getEnterDuration());
        combine.add(slide);

        fragment.add(combine);

        StillEffect stillEffect = new StillEffect(to);
        stillEffect.setDuration(getExitDuration());
        fragment.add(stillEffect);

        return fragment;
    }
}
