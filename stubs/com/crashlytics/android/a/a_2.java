package com.crashlytics.android.a;

import android.util.Log;

/**
 * Stand-in for Crashlytics Answers (the analytics event logger), under the names the app calls:
 * c() gives the logger, a(event) logs a custom event. Events are written to the local log only.
 */
public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 c() {
        return instance;
    }

    public void a(k event) {
        Log.i("Answers", event.toString());
    }
}
