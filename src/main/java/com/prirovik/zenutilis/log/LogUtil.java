package com.prirovik.zenutilis.log;

import android.util.Log;

/**
 * Logs exceptions the app caught and carried on from.
 */
public class LogUtil {
    private static final String TAG = "zen";

    public static void logError(Throwable e) {
        Log.e(TAG, "error", e);
    }

    public static void logException(Throwable e) {
        Log.w(TAG, "exception", e);
    }

    public static void reportException(Throwable e) {
        Log.e(TAG, "reported exception", e);
    }
}
