/*
 * Both methods read the display metrics of the given context's resources, so the sizes follow that
 * context's current configuration.
 */
package com.sysazo.video.slide.effect.maker.util;

import android.content.Context;

/**
 * Screen size in pixels, from the context's resources.
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
