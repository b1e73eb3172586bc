/*
 * Builds a static white logo bar by inflating a fixed layout into this RelativeLayout, with no
 * views exposed and no click handling.
 */
package com.sysazo.video.slide.effect.maker.widgets.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.sysazo.video.slide.effect.maker.R;

/**
 * Logo标题栏
 */
public class LogoTitleBar extends RelativeLayout {
    public LogoTitleBar(Context context) {
        super(context);
        init();
    }

    public LogoTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Shared by both constructors, so the bar looks the same whether it is created in code or from
     * XML.
     */
    private void init() {
        setBackgroundResource(R.color.white_color);
        inflate(getContext(), R.layout.widget_logo_title_bar, this);
    }
}
