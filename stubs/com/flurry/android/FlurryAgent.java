package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics agent: events and sessions go to the local log only.
 */
public class FlurryAgent {
    public static void logEvent(String event) {
        Log.i("Flurry", event);
    }

    public static void onStartSession(Context context) {
        Log.i("Flurry", "session start " + context.getClass().getSimpleName());
    }

    public static void onEndSession(Context context) {
        Log.i("Flurry", "session end " + context.getClass().getSimpleName());
    }
}
