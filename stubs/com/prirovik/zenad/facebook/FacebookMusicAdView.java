package com.prirovik.zenad.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network ad row of the music list, of which the app uses only
 * the ad config: there is no ad network, so no config is fetched and ads are never allowed (the
 * list gets no ad rows).
 */
public class FacebookMusicAdView {
    public static class AdConfig {
        public static void prefetchConfig() {
        }

        public static boolean isAdAllowed(Context context) {
            return false;
        }
    }
}
