package com.prirovik.common.utils;

import android.app.Activity;

import com.flurry.android.FlurryAgent;

/**
 * The analytics session of the collage screen: it starts with the screen and stays active while
 * the screen is only covered (music picker, preview), not when it is finishing.
 */
public class AppSession {

    public static void start(Activity activity) {
        FlurryAgent.onStartSession(activity);
    }

    public static boolean isActive(Activity activity) {
        return !activity.isFinishing();
    }
}
