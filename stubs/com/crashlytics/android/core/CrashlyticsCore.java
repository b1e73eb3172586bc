package com.crashlytics.android.core;

import android.util.Log;

/**
 * Stand-in for the Crashlytics core reporter: logs the exception locally.
 */
public class CrashlyticsCore {
    public void logException(Throwable e) {
        Log.w("Crashlytics", "caught exception", e);
    }
}
