/*
 * TextView that always reports itself as focused, so a marquee set on it keeps scrolling even when
 * it has no real focus.
 */
package com.sysazo.video.slide.effect.maker.preview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 滚动文字TextView
 */
public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
