package com.prirovik.zenad.facebook;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Facebook Audience Network ad row of the music list: there is no ad network, so
 * no ad config is fetched and ads are never allowed (the list gets no ad rows).
 */
public class FacebookMusicAdView extends FrameLayout {
    public FacebookMusicAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class AdConfig {
        public static void prefetchConfig() {
        }

        public static boolean isAdAllowed(Context context) {
            return false;
        }
    }
}
