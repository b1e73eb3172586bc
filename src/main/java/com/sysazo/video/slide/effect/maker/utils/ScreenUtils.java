package com.sysazo.video.slide.effect.maker.utils;

import android.content.Context;

import com.sysazo.video.slide.effect.maker.util.DisplayUtils;

/**
 * Screen height and status bar height in pixels.
 */
public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return DisplayUtils.getScreenHeight(context);
    }

    /** The system's status_bar_height dimension, 0 where it has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
