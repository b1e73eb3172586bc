/*
 * A title view whose text can be set and reset and whose state can be read.
 */
package com.sysazo.video.slide.effect.maker.photo.video.views;

public interface TitleTextView {
    void setTitleText(String string);
    void reset();
    int getState();
}
