/*
 * Sends debug and info messages to the Android log under one tag; i is another name for info.
 */
package com.prirovik.zenutilis;

import android.util.Log;

/**
 * Debug log of the app's libraries. Messages with arguments are String.format patterns.
 */
public class Logger {
    private static final String TAG = "zen";

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void i(String format, Object... args) {
        info(format, args);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    private static String format(String format, Object... args) {
        // With no arguments the text is logged as given, so a bare '%' needs no escaping; with
        // arguments, a bad pattern makes String.format throw.
        return args.length == 0 ? format : String.format(format, args);
    }
}
