/*
 * Lets a helper show or hide a red dot using a View visibility value.
 */
package com.sysazo.video.slide.effect.maker.photo.video.views;

public interface RedDotView {
    void setRedDotVisibility(int visibility);
}
