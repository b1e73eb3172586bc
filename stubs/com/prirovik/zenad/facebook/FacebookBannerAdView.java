package com.prirovik.zenad.facebook;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Facebook Audience Network banner view: an empty frame that loads no ad; the
 * screen that holds it fills it with its own views.
 */
public class FacebookBannerAdView extends FrameLayout {
    public FacebookBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
