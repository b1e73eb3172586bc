package com.adjust.sdk;

import android.util.Log;

/**
 * Stand-in for the Adjust attribution SDK, under the names the app calls from an Activity's
 * onResume (b) and onPause (c). The session events go to the local log only.
 */
public class d_2 {
    public static void b() {
        Log.i("Adjust", "resume");
    }

    public static void c() {
        Log.i("Adjust", "pause");
    }
}
