/*
 * A FrameLayout subclass that adds no behavior of its own; its three constructors pass straight to
 * FrameLayout, so it can be built in code or inflated from XML with or without a default style.
 */
package com.sysazo.video.slide.effect.maker.record.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FilterGuide extends FrameLayout {

    public FilterGuide(Context context) {
        super(context);
    }

    public FilterGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterGuide(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
