/*
 * Gives the shuffle option an icon and title for the transition list. Its createTransition returns
 * null rather than a frame sequence, and TransitionFactory.createRandom never picks it.
 */
package com.sysazo.video.slide.effect.maker.photo.video.transition;

import com.sysazo.video.slide.effect.maker.R;
import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;

public class ShuffleTransition extends Transition{

    @Override
    public int getIconRes() {
        return R.mipmap.photo_edit_video_transition_shuffle;
    }

    @Override
    public int getTitleRes() {
        return R.string.photo_edit_video_transition_shuffle;
    }

    @Override
    public EncodedFrame createTransition(BitmapSource from, BitmapSource to) {
        return null;
    }
}
