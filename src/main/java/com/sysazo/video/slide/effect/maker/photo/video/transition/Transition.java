/*
 * Base for every slide transition. Subclasses build the frame sequence between two slides and name
 * its icon and title. This class keeps the selection flag and the total duration, and splits that
 * duration into an entering part and a still part.
 */
package com.sysazo.video.slide.effect.maker.photo.video.transition;

import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;

abstract public class Transition {

    private boolean selected;
    private int duration = 2000;    //默认持续时间2秒

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    abstract public EncodedFrame createTransition(BitmapSource from, BitmapSource to);
    abstract public int getIconRes();
    abstract public int getTitleRes();

    /**
     * 获得进入动画的持续时间
     *
     * @return 进入动画的持续时间(毫秒)
     */
    protected int getEnterDuration() {
        int enterDuration;
        // Up to 5000 the split is two thirds and one third, so 2000 gives 1320 and 660. Above 5000
        // the enter part is capped at 5000 and the still part takes the rest, so 8000 gives 5000
        // and 3000.
        if (duration <= 5000) {
            enterDuration = (int) (duration * 0.66);
        } else {
            enterDuration = 5000;
        }
        return enterDuration;
    }

    /**
     * 获得退出动画(停留动画)的持续时间
     *
     * @return 退出动画(停留动画)的持续时间(毫秒)
     */
    protected int getExitDuration() {
        int exitDuration;
        if (duration > 5000) {
            exitDuration = duration - 5000;
        } else {
            exitDuration = (int) (duration * 0.33);
        }
        return exitDuration;
    }
}
