package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics agent: events and session ends go to the local log only.
 */
public class FlurryAgent {
    public static void logEvent(String event) {
        Log.i("Flurry", event);
    }

    public static void onEndSession(Context context) {
        Log.i("Flurry", "session end " + context.getClass().getSimpleName());
    }
}
