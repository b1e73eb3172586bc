/*
 * Builds the circle-in transition between two slides as two stages in a composite filter. First,
 * over the enter duration, a zoom filter works on the incoming slide, shifted by a random 60-unit
 * offset along one axis, together with the outgoing slide. Then the incoming slide is held still
 * for the exit duration. Both durations come from the Transition base class.
 */
package com.sysazo.video.slide.effect.maker.photo.video.transition;

import com.sysazo.video.slide.effect.maker.R;
import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;
import com.prirovik.videorecorder.bitmaprecorder.codec.effects.KenBurnsEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.effects.StillEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.filters.CompositeFilter;
import com.prirovik.videorecorder.bitmaprecorder.codec.filters.ZoomFilter;

public class CircleInTransition extends Transition {

    @Override
    public int getIconRes() {
        return R.mipmap.photo_edit_video_transition_circle_in;
    }

    @Override
    public int getTitleRes() {
        return R.string.photo_edit_video_transition_circle_in;
    }

    @Override
    public EncodedFrame createTransition(BitmapSource from, BitmapSource to) {
        CompositeFilter fragment = new CompositeFilter();

        // Only the incoming slide gets a translation; the outgoing slide is passed to the zoom
        // filter as its second source.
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
            // There are four outcomes in all: (-60,0), (60,0), (0,-60) or (0,60). The offset
            // always lies along exactly one axis and sits in the first translation pair.
            dx = w > 0 ? -w : 0;
            dy = h > 0 ? -h : 0;
        } else {
            dx = w;
            dy = h;
        }

        kenBurnsEffect.setTranslate(dx, dy, 0, 0);

        ZoomFilter zoom = new ZoomFilter(kenBurnsEffect, from);
        zoom.setDuration(getEnterDuration());
        zoom.setRange(1.4f, 0.0f);
        fragment.add(zoom);

        StillEffect stillEffect = new StillEffect(to);
        stillEffect.setDuration(getExitDuration());
        fragment.add(stillEffect);

        return fragment;
    }
}
