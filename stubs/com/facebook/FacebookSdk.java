package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK entry point: it only keeps the application context the SDK is
 * initialised with; there is no Facebook service here.
 */
public final class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
