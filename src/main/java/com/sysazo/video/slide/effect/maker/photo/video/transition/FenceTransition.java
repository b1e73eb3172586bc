/*
 * Builds the fence transition in two stages. First, a fence filter takes the incoming slide,
 * shifted by a random 60-unit offset along one axis, and the outgoing slide, and runs for the
 * enter duration in a direction picked at random from four. Then the incoming slide is held still
 * for the exit duration.
 */
package com.sysazo.video.slide.effect.maker.photo.video.transition;

import com.sysazo.video.slide.effect.maker.R;
import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;
import com.prirovik.videorecorder.bitmaprecorder.codec.effects.FenceEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.effects.KenBurnsEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.effects.StillEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.filters.CompositeFilter;
import com.prirovik.videorecorder.bitmaprecorder.codec.filters.FenceFilter;

public class FenceTransition extends Transition {

    @Override
    public int getIconRes() {
        return R.mipmap.photo_edit_video_transition_fence;
    }

    @Override
    public int getTitleRes() {
        return R.string.photo_edit_video_transition_fence;
    }

    @Override
    public EncodedFrame createTransition(BitmapSource from, BitmapSource to) {
        CompositeFilter fragment = new CompositeFilter();

        KenBurnsEffect kenBurnsEffect = new KenBurnsEffect(to);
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
            // The offset is one of (-60,0), (60,0), (0,-60) or (0,60), placed in the first
            // translation pair.
            dx = w > 0 ? -w : 0;
            dy = h > 0 ? -h : 0;
        } else {
            dx = w;
            dy = h;
        }
        kenBurnsEffect.setTranslate(dx, dy, 0, 0);

        // The filter receives the moving incoming slide first and the outgoing slide second, with
        // the constant 6 as its third argument; its range runs from 1.0 to 0.0.
        FenceFilter filter = new FenceFilter(kenBurnsEffect, from, 6);
        filter.setRange(1.0f, 0f);
        filter.setDuration(getEnterDuration());

        // The cast yields 0 to 3, so each of the four directions is chosen about a quarter of the
        // time and a direction is always set.
        switch ((int) (Math.random() * 4)) {
            case 0: {
                filter.setDirection(FenceEffect.Direction.ToLeft);
                break;
            }
            case 1: {
                filter.setDirection(FenceEffect.Direction.ToTop);
                break;
            }
            case 2: {
                filter.setDirection(FenceEffect.Direction.ToRight);
                break;
            }
            case 3: {
                filter.setDirection(FenceEffect.Direction.ToBottom);
                break;
            }
        }
        fragment.add(filter);

        StillEffect stillEffect = new StillEffect(to);
        stillEffect.setDuration(getExitDuration());
        fragment.add(stillEffect);

        return fragment;
    }
}
