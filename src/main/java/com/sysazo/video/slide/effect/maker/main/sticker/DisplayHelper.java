/*
 * Caches the screen's DisplayMetrics in a public static field, filling it from the given
 * activity's default display on the first call and returning that same object on later calls.
 */
package com.sysazo.video.slide.effect.maker.main.sticker;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

public class DisplayHelper {
    public static DisplayMetrics displayMetrics = null;
    public static DisplayMetrics getDisplayMetrics(Activity context) {
        if(displayMetrics == null) {
            displayMetrics = new DisplayMetrics();
            Display display = context.getWindowManager().getDefaultDisplay();
            display.getMetrics(displayMetrics);
        }
        return displayMetrics;
    }
}
